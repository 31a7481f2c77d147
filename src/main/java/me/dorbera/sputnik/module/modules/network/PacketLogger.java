/*
 * Logs the packets the client sends and receives, keeping only the types ticked in the packet
 * list, in one of three modes picked by a setting: a chat line, a HUD notification, or a line
 * appended to a file. Chat and notification output runs on the game thread. File output goes into
 * a bounded queue that a background writer thread drains into the file in batches. Enabling the
 * module starts that writer and disabling it stops it. The running and writer fields tell the
 * writer when to keep going and tell enqueue whether to accept lines.
 */
package me.dorbera.sputnik.module.modules.network;

import com.github.dorbera.neutrino.EventListener;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import me.dorbera.sputnik.event.network.PacketEvent;
import me.dorbera.sputnik.module.Category;
import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.setting.settings.EnumSetting;
import me.dorbera.sputnik.module.setting.settings.FileSetting;
import me.dorbera.sputnik.module.setting.settings.ListSetting;
import me.dorbera.sputnik.ui.hud.HudRenderer;
import me.dorbera.sputnik.util.ChatUtil;
import me.dorbera.sputnik.util.Lists;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;

public class PacketLogger extends Module {

	/**
	 * Timestamps for file lines use the system time zone, so a packet at 2:03:07.125 pm local time
	 * is written as 14:03:07.125.
	 */
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS")
			.withZone(ZoneId.systemDefault());

	private static final int QUEUE_CAPACITY = 8192;
	private static final int BATCH_SIZE = 256;

	private final ListSetting<PacketType<? extends Packet<?>>> packets = sgGeneral.add(new ListSetting<>(
			"paquetes", "paquetes a loguear",
            Lists.packetList, Lists.allFalse(Lists.packetList),
            Lists.packetNames));

	private final EnumSetting<LogMode> mode = sgGeneral.add(new EnumSetting<>(
            "modo de logueo", "de qué manera loguear los paquetes",
            LogMode.class, LogMode.FILE));

	/**
	 * This setting is only shown while the mode is FILE, the only mode that uses it.
	 */
	private final FileSetting file = sgGeneral.add(new FileSetting(
			"archivo", "archivo donde loguear los paquetes",
            "sputnik/packets.log"))
			.visibility(() -> mode.is(LogMode.FILE));

	/**
	 * Holds at most 8192 pending file lines; once it is full, further lines are counted in dropped
	 * rather than stored.
	 */
	private final BlockingQueue<String> queue = new ArrayBlockingQueue<>(QUEUE_CAPACITY);
	private final AtomicInteger dropped = new AtomicInteger();

	private volatile boolean running;
	private volatile Thread writer;

	public PacketLogger() {
		super("logger de paquetes", "loguea paquetes", Category.NETWORK);
	}

	@Override
	public void onEnable() {
		startWriter();
	}

	@Override
	public void onDisable() {
		stopWriter();
	}

	@EventListener
	private void onPacketSend(PacketEvent.Send event) {
		handle("OUT", event.getPacket());
	}

	@EventListener
	private void onPacketReceive(PacketEvent.Receive event) {
		handle("IN", event.getPacket());
	}

	private void handle(String direction, Packet<?> packet) {
		// Null packets and packet types not enabled in the list are ignored before any string is
		// built.
		if (packet == null || !packets.isEnabled(packet.type())) return;

		String name = nameOf(packet);
		String body = describe(packet);

		switch (mode.getValue()) {
			case CHAT -> onGameThread(() ->
					ChatUtil.info("[" + direction + "] " + body));
			case NOTIFICATION -> onGameThread(() ->
					HudRenderer.INSTANCE.pushNotification(name, body));
			case FILE -> enqueue("[" + TIME.format(Instant.now()) + "] ["
					+ direction + "] " + name + " " + body);
		}
	}

	private static void onGameThread(Runnable action) {
		Minecraft mc = Minecraft.getInstance();
		// Runs the action at once if the caller is already on the client thread, otherwise
		// schedules it there with execute.
		if (mc.isSameThread()) action.run();
		else mc.execute(action);
	}

	private static String nameOf(Packet<?> packet) {
		return packet.type().id().toString();
	}

	private static String describe(Packet<?> packet) {
		try {
            return String.valueOf(packet);
		} catch (Throwable t) {
			// Falls back to the class name plus the error, so a packet whose toString throws still
			// gets a log line.
			return packet.getClass().getSimpleName() + " <toString failed: " + t + ">";
		}
	}

	private void enqueue(String line) {
		// Lines that arrive while no writer session is active are discarded, not counted as
		// dropped.
		if (!running) return;
		// offer never blocks, so the packet thread never waits on the file; a full queue just
		// increments the counter.
		if (!queue.offer(line)) dropped.incrementAndGet();
	}

	private void startWriter() {
		if (running) return;

		// The path is read once per session, so changing the file setting while enabled only takes
		// effect on the next start.
		final Path path = file.getPath().toAbsolutePath();
		// Clearing and resetting before setting running keeps lines and drop counts from an
		// earlier session out of the new one.
		queue.clear();
		dropped.set(0);
		running = true;

		Thread thread = new Thread(() -> writerLoop(path), "sputnik-packet-logger");
		// As a daemon, the writer does not keep the JVM alive at exit.
		thread.setDaemon(true);
		thread.setPriority(Thread.MIN_PRIORITY);
		writer = thread;
		thread.start();
	}

	private void stopWriter() {
		if (!running) return;
		running = false;

		Thread thread = writer;
		writer = null;
		if (thread == null) return;

		try {
			// Waits at most 2 seconds for the writer to drain the queue, then continues even if it
			// has not finished.
			thread.join(2000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}

		// getAndSet reports each drop count once and resets it for the next session.
		int lost = dropped.getAndSet(0);
		if (lost > 0) {
			onGameThread(() -> ChatUtil.warn("se descartaron " + lost + " paquetes (cola llena)"));
		}
	}

	private void writerLoop(Path path) {
		try {
			// crear directorio si no existe
			Path parent = path.getParent();
			if (parent != null) Files.createDirectories(parent);

			// escribir al archivo mediante flujo de datos
			try (BufferedWriter out = Files.newBufferedWriter(path,
					StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {

				// APPEND keeps earlier sessions in the file, and this header marks where each new
				// one begins.
				out.write("--- sesión iniciada " + Instant.now() + " ---");
				out.newLine();
				out.flush();

				List<String> batch = new ArrayList<>(BATCH_SIZE);
				// Keeps draining after running goes false, so queued lines are still written
				// before exit; a writer that a new session replaced stops.
				while (writer == Thread.currentThread() || !running && !queue.isEmpty()) {
					// The 250 ms timeout lets the loop check its condition again even when no
					// packets come in, which is how it notices a stop.
					String first = queue.poll(250, TimeUnit.MILLISECONDS);
					if (first == null) continue;

					batch.add(first);
					// Takes up to 255 more lines so a batch holds at most 256; with 1000 pending,
					// the writer writes 256 and loops again.
					queue.drainTo(batch, BATCH_SIZE - 1);
					for (String line : batch) {
						out.write(line);
						out.newLine();
					}
					batch.clear();
					out.flush();
				}
			}
		} catch (InterruptedException e) {
			// parar thread
			Thread.currentThread().interrupt();
		} catch (IOException e) {
			// no se pudo escribir el archivo
			running = false;
			// With running false, enqueue now discards new lines, and the queue is emptied because
			// nothing will write it.
			queue.clear();
			// The error message and toggle() both run on the game thread rather than on the writer
			// thread.
			onGameThread(() -> {
				ChatUtil.error("no se pudo escribir el log: " + e.getMessage());
				toggle();
			});
		}
	}

	/**
	 * toString returns the short label given to each constant instead of the constant name.
	 */
	private enum LogMode {
		CHAT("chat"),
		NOTIFICATION("notis"),
		FILE("archivo");

		private final String name;

		LogMode(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
