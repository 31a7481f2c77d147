/*
 * Drives AutoMine with simulated clicks and ticks, and checks the block-breaking packets it sends.
 * The tests cover which positions each selection mode queues, tool switching, the blacklist
 * message, the module turning itself off before a worn pickaxe breaks, and the packet limiter.
 * Each test starts from the settings applied in on() and a stone block at a, and reads back
 * whatever the list from sent() holds.
 */
package me.dorbera.sputnik.module;

import static me.dorbera.sputnik.util.Lists.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.world.*;
import me.dorbera.sputnik.module.setting.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class AutoMineTest extends GameTest {
	/**
	 * a, b and far lie in a row along x at distances 1 and 2 from a, and d sits next to a along z.
	 */
	BlockPos a = new BlockPos(3, 64, 0), b = new BlockPos(4, 64, 0), far = new BlockPos(5, 64, 0), d = new BlockPos(3, 64, 1);

	/**
	 * Takes name/value pairs and calls enable(AutoMine.class) once per pair, then scans every
	 * setting of every group for a matching name. For an enum setting, the value is given as the
	 * constant's name and looked up with Enum.valueOf. Because the loop starts at index 1 and
	 * steps by 2, a trailing name with no value is ignored.
	 */
	void set(Object... v) {
		for (int i = 1; i < v.length; i += 2) for (var g : enable(AutoMine.class).getSettingGroups()) for (Setting s : g.getSettings())
			if (s.getName().equals(v[i - 1])) s.setValue(s.getValue() instanceof Enum e ? Enum.valueOf(e.getDeclaringClass(), v[i] + "") : v[i]);
	}
	void put(Block k, BlockPos... q) { for (var p : q) mc.level.setBlock(p, k.defaultBlockState()); }
	/**
	 * Each position is aimed at from above and clicked once, in the order given, so clicking the
	 * same position twice means two clicks.
	 */
	void at(BlockPos... q) { for (var p : q) { mc.hitResult = new BlockHitResult(p, Direction.UP); mc.mouseHandler.onPress(0, 0, 1, 0); } }

	/**
	 * INDIVIDUAL mode, no rotation and an all-false blacklist make a click queue just the block
	 * clicked.
	 */
	@BeforeEach
	void on() {
		set("modo de selección", "INDIVIDUAL", "rotar", "NONE", "lista negra", allFalse(blockList));
		put(STONE, a);
	}

	@Test
	void minesAClickedBlock() {
		// A single tick is enough to finish the block: the start packet carries sequence 1 and the
		// stop packet sequence 2.
		at(a); mc.tick();
		assertEquals(List.of(new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, a, Direction.UP, 1),
			new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.STOP_DESTROY_BLOCK, a, Direction.UP, 2)), sent());
	}

	@Test
	void rules() {
		// Slot 0 holds a wooden pickaxe and slot 1 a diamond shovel, so the asserted selected slot
		// shows which tool auto herramienta chose.
		var inv = mc.player.getInventory();
		inv.setItem(0, new ItemStack(Items.WOODEN_PICKAXE, 1)); inv.setItem(1, new ItemStack(Items.DIAMOND_SHOVEL, 1));
		put(STONE, b, far); put(DIRT, d);
		// These clicks happen while INDIVIDUAL is still set, and b is clicked twice.
		at(far, b, b);
		set("modo de selección", "FLOOD_FILL", "límite de bloques", 1.0, "delay", 1e3, "cancelar fuera de alcance", true, "auto herramienta", true);
		// This click is made under FLOOD_FILL with a block limit of 1, a delay of 1000,
		// out-of-range cancelling and auto tool all set.
		at(a);
		set("modo de selección", "BOX"); at(b, d);
		mc.tick(); assertEquals(1, inv.getSelectedSlot());
		mc.tick();
		// Zero delay and no out-of-range cancelling let the next tick mine what is left.
		put(AIR, d); set("delay", 0.0, "cancelar fuera de alcance", false);
		mc.tick(); assertEquals(0, inv.getSelectedSlot());
		// Each mined block gives a start packet and a stop packet for the same position, so pairs
		// in this list give the mining order.
		assertEquals(List.of(a, a, d, d, far, far, a, a), sent().stream().map(p -> ((ServerboundPlayerActionPacket) p).pos()).toList());
		set("lista negra", allFalseExcept(blockList, k -> k == STONE)); at(b);
		// Clicking a blacklisted stone block is expected to post a chat line ending in the
		// setting's name.
		assertTrue(mc.gui.getChat().lines.getLast().endsWith("lista negra"));
	}

	@Test
	void wornPickTurnsItOff() {
		put(STONE, b); at(a, b);
		mc.player.setItemInHand(net.minecraft.world.InteractionHand.OFF_HAND, new ItemStack(Items.WOODEN_PICKAXE, 1));
		mc.tick(); assertEquals(4, sent().size()); // the off hand is not the tool used
		var pick = new ItemStack(Items.WOODEN_PICKAXE, 1);
		// One point of durability is left, so the pickaxe has a single use remaining.
		pick.setDamageValue(pick.getMaxDamage() - 1);
		mc.player.getInventory().setItem(0, pick); set("delay", 0.0);
		mc.tick();
		// With that pickaxe in slot 0 and the delay at 0, the module is expected to disable itself
		// within one tick.
		assertFalse(ModuleManager.INSTANCE.getModuleByClass(AutoMine.class).isEnabled());
	}

	@Test
	void limiterWindowIs20Ticks() {
		set("limitar paquetes", 100.0);
		// Swings 0 to 150 happen within one tick and fill the limit of 100. Swings 151 to 170 each
		// follow a tick, and only the one after the twentieth tick gets through, giving 101 in
		// total.
		for (int i = 0; i < 171; i++) { if (i > 150) mc.tick(); mc.player.swing(null); }
		assertEquals(101, sent().size());
	}
}
