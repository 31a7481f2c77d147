// Stand-in for Minecraft's MouseHandler: the cursor (in GUI-scaled pixels) and button callbacks.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos, ypos;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void onMove(long window, double x, double y) {
        xpos = x;
        ypos = y;
    }

    /** action: 0 release, 1 press; a left press with no screen open starts an attack */
    public void onPress(long window, int button, int action, int modifiers) {
        Screen screen = minecraft.gui.screen();
        if (screen != null) {
            if (action == 1) screen.mouseClicked(xpos, ypos, button);
            else screen.mouseReleased(xpos, ypos, button);
        } else if (action == 1 && button == 0) {
            minecraft.startAttack();
        }
    }

    public double xpos() { return xpos; }
    public double ypos() { return ypos; }
}
