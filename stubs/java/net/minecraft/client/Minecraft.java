// Stand-in for the Minecraft 26.x client: holds the state the mod reads (player, level, screen,
// window, keys) and records what a real client would show or send. The start and the tests drive
// it through tick(), renderFrame() and the keyboard and mouse handlers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;
import java.io.PrintStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import stubs.agent.FabricLoader;

public class Minecraft {
    private static Minecraft instance;
    /** where the start prints packets, chat lines and frames as they happen; null in tests */
    public static PrintStream log;

    public final File gameDirectory = new File(".");
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final GameRenderer gameRenderer = new GameRenderer(this);
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread gameThread = Thread.currentThread();
    private ClientPacketListener connection;
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public HitResult hitResult;

    /** bootstraps the registries, joins a world and starts the mods' client entrypoints */
    public Minecraft() {
        instance = this;
        BuiltInRegistries.bootstrap();
        joinWorld();
        FabricLoader.startClient();
    }

    public static Minecraft getInstance() { return instance; }
    public static void print(String line) { if (log != null) log.println(line); }

    /** a fresh world as a server sends it on joining: the player at 0.5 64 0.5, no blocks, nothing looked at */
    public void joinWorld() {
        connection = new ClientPacketListener();
        level = new ClientLevel();
        player = new LocalPlayer();
        player.setPos(0.5, 64, 0.5);
        level.addEntity(player);
        gameMode = new MultiPlayerGameMode(this);
        hitResult = null;
    }

    public Window getWindow() { return window; }
    public ClientPacketListener getConnection() { return connection; }
    public TextureManager getTextureManager() { return textureManager; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public boolean isSameThread() { return Thread.currentThread() == gameThread; }
    public void execute(Runnable task) { tasks.add(task); }
    public void setScreen(Screen screen) { gui.setScreen(screen); }

    /** one game tick (20 a second) */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (player != null) player.tick(options.keyUse.isDown());
    }

    public void renderFrame() { gameRenderer.render(1f); }

    /** a left click in the world: starts breaking the block looked at */
    void startAttack() {
        if (hitResult instanceof BlockHitResult hit && !level.getBlockState(hit.getBlockPos()).isAir()) {
            gameMode.startDestroyBlock(hit.getBlockPos(), hit.getDirection());
        }
    }
}
