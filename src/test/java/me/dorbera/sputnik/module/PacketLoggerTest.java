/*
 * Checks where PacketLogger writes: to a file with a session header and one line per packet in
 * each direction, or to chat. When the file can't be written, the module turns itself off and
 * reports the error in chat. log sets the packet list, the mode and the file, enables the module,
 * then sends one interact packet out and reads one keep-alive packet in.
 */
package me.dorbera.sputnik.module;

import static net.minecraft.network.protocol.game.GamePacketTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.network.PacketLogger;
import me.dorbera.sputnik.module.setting.Setting;
import me.dorbera.sputnik.module.setting.settings.*;
import net.minecraft.network.protocol.common.*;
import net.minecraft.network.protocol.game.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PacketLoggerTest extends GameTest {
	@TempDir Path dir;
	/**
	 * The module is looked up once per test instance, and the tests toggle it through this field.
	 */
	PacketLogger m = ModuleManager.INSTANCE.getModuleByClass(PacketLogger.class);

	/**
	 * Only the first settings group is searched, and an unknown name gives null.
	 */
	Setting s(String n) {
		for (Setting x : m.getSettingGroups().get(0).getSettings()) if (x.getName().equals(n)) return x;
		return null;
	}

	void log(String mode, Path file, Object... types) {
		ListSetting l = (ListSetting) s("paquetes");
		l.setAll(false);
		for (Object t : types) l.setEnabled(t, true);
		EnumSetting e = (EnumSetting) s("modo de logueo");
		while (!mode.equals("" + e.getValue())) e.cycle(true);
		s("archivo").setValue("" + file);
		// The module is enabled after its settings are set, so it starts with the chosen file and
		// mode.
		enable(PacketLogger.class);
		mc.getConnection().send(new ServerboundInteractPacket(1, true));
		// The keep-alive is fed straight into the connection as if the server had sent it.
		mc.getConnection().getConnection().channelRead0(new ClientboundKeepAlivePacket(5));
	}

	@Test
	void file() throws Exception {
		Path f = dir.resolve("d/p.log");
		log("archivo", f, SERVERBOUND_INTERACT, CLIENTBOUND_KEEP_ALIVE);
		// The file is read only after the module is toggled off.
		m.toggle();
		// Each packet line holds a 12-character bracketed stamp, then IN or OUT, then the packet's
		// id.
		assertTrue(Files.readString(f).matches("--- sesión iniciada .+ ---\n"
			+ "\\[.{12}] \\[OUT] minecraft:interact .+\n"
			+ "\\[.{12}] \\[IN] minecraft:keep_alive .+\n"));
	}

	@Test
	void chatOnlyTicked() {
		log("chat", dir.resolve("p.log"), SERVERBOUND_INTERACT);
		// Only the interact type is enabled, so the last chat line is the outgoing packet's record
		// text.
		assertEquals("[sputnik] [OUT] ServerboundInteractPacket[entityId=1, attack=true]", mc.gui.getChat().lines.getLast());
	}

	@Test
	void writeError() throws Exception {
		// The parent "f" is a regular file, so p.log under it can't be created. No packet types
		// are enabled.
		log("archivo", Files.createFile(dir.resolve("f")).resolve("p.log"));
		// Ticks at 20 ms intervals, up to 99 times (about two seconds), so tasks queued with
		// execute run until the module turns off.
		for (int i = 0; m.isEnabled() && i++ < 99; mc.tick()) Thread.sleep(20);
		assertFalse(m.isEnabled());
		assertTrue(mc.gui.getChat().lines.getLast().contains("no se pudo escribir"));
	}
}
