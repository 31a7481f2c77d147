/*
 * Full-screen menu with a row of equal-width tabs across the top and the open tab below it, which
 * receives the draws, clicks and key presses. A click in the tab bar switches tabs, except HUD,
 * which replaces this screen with the HUD editor, so tab never holds HUD. Escape closes the screen
 * only while the open tab is not taking typed input.
 */
package me.dorbera.sputnik.ui.screen;

import me.dorbera.sputnik.ui.hud.HudEditor;
import me.dorbera.sputnik.ui.screen.tabs.FriendsTab;
import me.dorbera.sputnik.ui.screen.tabs.ModulesTab;
import me.dorbera.sputnik.util.Colors;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * The tab bar on top and the open tab below. The HUD tab opens the HUD editor; PROFILES and MACROS
 * have nothing to show yet.
 */
public class ClickGuiScreen extends Screen {
    private static final int TAB_HEIGHT = 16;

    private final ModulesTab modulesTab = new ModulesTab();
    private final FriendsTab friendsTab = new FriendsTab();
    private Tab tab = Tab.MODULES;

    public ClickGuiScreen() { super(Component.literal("sputnik")); }

    @Override
    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        gui.fill(0, 0, width, height, Colors.panelBgColor.getRGB());
        // Integer division can leave spare pixels on the right: a width of 430 over four tabs
        // gives 107 each, with 2 pixels belonging to no tab.
        int tabWidth = width / Tab.values().length;
        for (Tab t : Tab.values()) {
            int x = t.ordinal() * tabWidth;
            gui.fill(x, 0, x + tabWidth, TAB_HEIGHT, (t == tab ? Colors.buttonColor.brighter() : Colors.buttonColor).getRGB());
            gui.centeredText(font, Component.literal(t.getDisplayName()), x + tabWidth / 2, 4, t == tab ? Colors.mainColor.getRGB() : -1);
        }
        switch (tab) {
            case MODULES -> modulesTab.render(gui, mouseX, mouseY, delta);
            case FRIENDS -> friendsTab.render(gui, mouseX, mouseY, delta);
            default -> { }
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (mouseY < TAB_HEIGHT) {
            // Uses the same division as render. The min maps a click in the spare right-edge
            // pixels onto the last tab instead of past the array's end: width 430, four tabs, x
            // 429 gives 429/107 = 4, clamped to 3.
            Tab clicked = Tab.values()[Math.min((int) mouseX / (width / Tab.values().length), Tab.values().length - 1)];
            if (clicked == Tab.HUD) minecraft.setScreen(new HudEditor());
            else tab = clicked;
        } else if (tab == Tab.MODULES) {
            modulesTab.mouseClicked((int) mouseX, (int) mouseY, button);
        } else if (tab == Tab.FRIENDS) {
            friendsTab.mouseClicked((int) mouseX, (int) mouseY, button);
        }
        // Returns true even when the click hits nothing, so the click always counts as handled
        // here.
        return true;
    }

    @Override
    public boolean keyPressed(int key, int scancode, int modifiers) {
        // Screen's own key handling, such as Escape, comes first; only keys it does not consume
        // reach the open tab, always as a press.
        if (super.keyPressed(key, scancode, modifiers)) return true;
        if (tab == Tab.MODULES) modulesTab.onKey(key, GLFW.GLFW_PRESS);
        else if (tab == Tab.FRIENDS) friendsTab.onKey(key, GLFW.GLFW_PRESS);
        return true;
    }

    /**
     * Escape goes to the open tab while it takes typed input.
     */
    @Override
    public boolean shouldCloseOnEsc() {
        // Only the modules and friends tabs can capture input; on any other tab this returns true.
        return !(tab == Tab.MODULES ? modulesTab.isCapturingInput() : tab == Tab.FRIENDS && friendsTab.isCapturingInput());
    }
}
