/*
 * Base for UI widgets: a rectangle at x, y of size w by h that a subclass draws, and that receives
 * the clicks, releases and key events its owner passes in.
 */
package me.dorbera.sputnik.ui.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public abstract class Widget {
    protected static final Minecraft mc = Minecraft.getInstance();

    /**
     * There is no setter for h, so the height stays as constructed unless a subclass changes it.
     */
    protected int x, y, w, h;

    public Widget(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }

    public abstract void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta);

    public abstract void mouseClicked(int mouseX, int mouseY, int button);

    public abstract void mouseReleased(int mouseX, int mouseY, int button);

    /**
     * action is GLFW's: 0 release, 1 press, 2 repeat
     */
    public abstract void onKey(int key, int action);

    /**
     * The right and bottom edges are exclusive: a widget at x 10 with w 5 covers x 10 to 14.
     */
    public boolean isHovered(int mouseX, int mouseY) { return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h; }
    public void setX(int x) { this.x = x; }
    public void setY(int y) { this.y = y; }
    public void setW(int w) { this.w = w; }
}
