/*
 * On each RenderHudEvent it draws the visible elements in list order, but only while the Hud
 * module is enabled and the HUD editor is not the open screen. It then draws the notification
 * stack regardless of both. It also reloads the custom image texture when the Hud image-path
 * setting changes, and queues notifications that expire a fixed time after being pushed.
 */
package me.dorbera.sputnik.ui.hud;

import com.github.dorbera.neutrino.EventListener;

import java.util.ArrayList;
import java.util.List;

import me.dorbera.sputnik.event.client.SettingUpdateEvent;
import me.dorbera.sputnik.event.render.RenderHudEvent;
import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.ui.hud.elements.ArrayListElement;
import me.dorbera.sputnik.ui.hud.elements.CustomImageElement;
import me.dorbera.sputnik.ui.hud.elements.SpeedElement;
import me.dorbera.sputnik.util.Colors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * Draws the visible HUD elements while the Hud module is on, and the notifications in the top
 * right corner for a few seconds each.
 */
public class HudRenderer {
    public static HudRenderer INSTANCE;
    private static final Minecraft mc = Minecraft.getInstance();
    private static final long NOTIFICATION_MILLIS = 4000;

    private record Notification(String title, String body, long until) {
    }

    private final CustomImageElement customImage;
    private final List<HudElement> elements;
    private final List<Notification> notifications = new ArrayList<>();

    public HudRenderer() {
        INSTANCE = this;
        customImage = new CustomImageElement();
        // customImage keeps its own field so the setting listener can reload it; list order sets
        // both draw order and the editor's hit priority.
        elements = List.of(new ArrayListElement(), new SpeedElement(), customImage);
    }

    public List<HudElement> getElements() { return elements; }

    @EventListener
    private void onRenderHud(RenderHudEvent event) {
        Hud hud = ModuleManager.INSTANCE.getModuleByClass(Hud.class);
        // Skipped while the editor is open, because the editor draws every element itself and
        // drawing here too would paint them twice.
        if (hud.isEnabled() && !(mc.gui.screen() instanceof HudEditor)) {
            for (HudElement element : elements) {
                if (element.visible) element.renderInGame(event.getGui(), event.getDelta(), hud);
            }
        }
        drawNotifications(event.getGui());
    }

    @EventListener
    private void onSettingUpdate(SettingUpdateEvent event) {
        // Compared by identity, so only that exact setting object triggers the reload.
        if (event.getSetting() == ModuleManager.INSTANCE.getModuleByClass(Hud.class).customImagePath) customImage.reloadTexture();
    }

    /**
     * Draws through the game font at the given integer position, with no further adjustment of the
     * coordinates.
     */
    public void drawSnappedText(GuiGraphicsExtractor gui, String text, int x, int y, int color, boolean shadow) {
        gui.text(mc.font, text, x, y, color, shadow);
    }

    public void pushNotification(String title, String body) {
        // Stores the expiry instant, now plus NOTIFICATION_MILLIS, rather than the time the
        // notification was pushed.
        notifications.add(new Notification(title, body, System.currentTimeMillis() + NOTIFICATION_MILLIS));
    }

    private void drawNotifications(GuiGraphicsExtractor gui) {
        long now = System.currentTimeMillis();
        // Expired entries are dropped before drawing, so the list only grows while new
        // notifications keep arriving within the window.
        notifications.removeIf(n -> n.until < now);
        int y = 4;
        for (Notification n : notifications) {
            // Each box is as wide as its longer line plus 4 pixels of padding on each side, and
            // sits 4 pixels from the right edge. With a line height of 9, h is 24, so the first
            // box spans y 4 to 28 and the next starts at 32.
            int w = Math.max(mc.font.width(n.title), mc.font.width(n.body)) + 8;
            int x = mc.getWindow().getGuiScaledWidth() - w - 4;
            int h = mc.font.lineHeight * 2 + 6;
            gui.fill(x, y, x + w, y + h, Colors.panelBgColor.getRGB());
            gui.text(mc.font, n.title, x + 4, y + 2, Colors.mainColor.getRGB(), true);
            gui.text(mc.font, n.body, x + 4, y + 3 + mc.font.lineHeight, -1, true);
            y += h + 4;
        }
    }
}
