// Stand-in for Minecraft's KeyboardHandler: GLFW key callbacks and the clipboard.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class KeyboardHandler {
    private final Minecraft minecraft;
    /**
     * Kept as a field, unlike Minecraft, which uses the system clipboard through GLFW.
     */
    private String clipboard = "";

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** action: 0 release, 1 press, 2 repeat */
    public void keyPress(long window, int key, int scancode, int action, int modifiers) {
        minecraft.getWindow().setKeyDown(key, action != 0);
        Screen screen = minecraft.gui.screen();
        if (screen != null && action != 0) screen.keyPressed(key, scancode, modifiers);
    }

    public String getClipboard() { return clipboard; }
    public void setClipboard(String clipboard) { this.clipboard = clipboard; }
}
