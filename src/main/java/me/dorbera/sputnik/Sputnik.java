/*
 * Fabric client entry point. On start it subscribes itself, the module manager and the HUD
 * renderer to the shared EVENT_BUS and loads the friend list. Afterwards, events posted by the
 * mixins drive everything: each tick advances RotationUtil, and a right-shift press opens the
 * click GUI.
 */
package me.dorbera.sputnik;

import com.github.dorbera.neutrino.EventBus;
import com.github.dorbera.neutrino.EventListener;

import me.dorbera.sputnik.event.client.TickEvent;
import me.dorbera.sputnik.event.input.KeyEvent;
import me.dorbera.sputnik.friend.FriendManager;
import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.ui.hud.HudRenderer;
import me.dorbera.sputnik.ui.screen.ClickGuiScreen;
import me.dorbera.sputnik.util.RotationUtil;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Sputnik implements ClientModInitializer {
    /**
     * One bus for the whole client: mixins post to it, and modules join it only while enabled.
     */
    public static final EventBus EVENT_BUS = new EventBus();
    public static final Logger LOGGER = LoggerFactory.getLogger("sputnik");
    private static final Minecraft mc = Minecraft.getInstance();

    @Override
    public void onInitializeClient() {
        // subscribed first, so rotations requested during a tick are applied on the next one
        EVENT_BUS.subscribe(this);
        EVENT_BUS.subscribe(new ModuleManager());
        EVENT_BUS.subscribe(new HudRenderer());
        new FriendManager();
        LOGGER.info("sputnik iniciado");
    }

    @EventListener
    private void onTick(TickEvent event) { RotationUtil.onTick(); }

    @EventListener
    private void onKey(KeyEvent event) {
        // Only the press action counts, so key repeats and releases are ignored. Requiring no open
        // screen stops the GUI from opening over itself or over another screen.
        if (event.getKey() == GLFW.GLFW_KEY_RIGHT_SHIFT && event.getAction() == GLFW.GLFW_PRESS && mc.gui.screen() == null) {
            mc.setScreen(new ClickGuiScreen());
        }
    }
}
