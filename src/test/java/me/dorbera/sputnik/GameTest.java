package me.dorbera.sputnik;

import java.util.List;

import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.module.modules.client.Hud;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in client with the mod once (the agent has woven the mixins), and gives each
 * test a fresh world with no screen open and every module off but Hud.
 */
public abstract class GameTest {
    protected static final Minecraft mc = Minecraft.getInstance() != null ? Minecraft.getInstance() : new Minecraft();

    @BeforeEach
    void freshWorld() {
        mc.setScreen(null);
        for (Module module : ModuleManager.INSTANCE.getModules()) {
            if (module.isEnabled() != module instanceof Hud) module.toggle();
        }
        mc.joinWorld();
    }

    protected static <T extends Module> T enable(Class<T> type) {
        T module = ModuleManager.INSTANCE.getModuleByClass(type);
        if (!module.isEnabled()) module.toggle();
        return module;
    }

    protected static List<Packet<?>> sent() {
        return mc.getConnection().getConnection().sent;
    }

    protected static void key(int key, int action) {
        mc.keyboardHandler.keyPress(0, key, 0, action, 0);
    }

    /** a press and release at x, y, then a frame, as the game draws between inputs */
    protected static void click(int x, int y, int button) {
        mc.mouseHandler.onMove(0, x, y);
        mc.mouseHandler.onPress(0, button, 1, 0);
        mc.mouseHandler.onPress(0, button, 0, 0);
        mc.renderFrame();
    }
}
