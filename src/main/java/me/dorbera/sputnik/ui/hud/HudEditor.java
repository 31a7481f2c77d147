/*
 * Screen for arranging HUD elements. Each frame it moves the dragged element to follow the cursor,
 * redraws every element over its editor background, and shows the hovered element's tooltip. Mouse
 * handling updates the selection and grab offset or flips visibility, and reports every click as
 * handled. While the screen is open, INSTANCE lets elements ask whether they are selected.
 */
package me.dorbera.sputnik.ui.hud;

import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.module.modules.client.Hud;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * A left click selects the element under the cursor and drags it until released; a right click
 * shows or hides it. The hovered element's tooltip follows the cursor.
 */
public class HudEditor extends Screen {
    /**
     * The open editor, null while it is closed.
     */
    public static HudEditor INSTANCE;

    private HudElement selected;
    private boolean dragging;
    /**
     * Cursor offset from the element's top-left corner at the moment of the grab, which keeps the
     * element from jumping so its corner sits under the cursor.
     */
    private int grabX, grabY;

    public HudEditor() {
        super(Component.literal("hud"));
        INSTANCE = this;
    }

    public boolean isSelected(HudElement element) { return element == selected; }

    @Override
    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        if (dragging) {
            // E.g. grabbed at (30,20) on an element at (10,10), the offset is (20,10); with the
            // cursor at (100,50) the element moves to (80,40).
            selected.x = mouseX - grabX;
            selected.y = mouseY - grabY;
        }
        Hud hud = ModuleManager.INSTANCE.getModuleByClass(Hud.class);
        // Every element is drawn here, hidden or not, and whether or not the Hud module is
        // enabled.
        for (HudElement element : HudRenderer.INSTANCE.getElements()) element.renderInEditor(gui, hud);

        // elementAt returns the first match in list order, so where elements overlap the earlier
        // one is hovered and clicked.
        HudElement hovered = elementAt(mouseX, mouseY);
        if (hovered == null) return;
        int y = mouseY;
        for (Component line : hovered.getTooltip()) {
            gui.text(font, line, mouseX + 8, y, -1, true);
            y += font.lineHeight + 1;
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        HudElement clicked = elementAt((int) mouseX, (int) mouseY);
        if (button == 0) {
            // A left click on empty space sets the selection to null and starts no drag.
            selected = clicked;
            dragging = clicked != null;
            if (dragging) {
                grabX = (int) mouseX - clicked.x;
                grabY = (int) mouseY - clicked.y;
            }
        } else if (button == 1 && clicked != null) {
            clicked.visible = !clicked.visible;
        }
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        dragging = false;
        return true;
    }

    @Override public void removed() { INSTANCE = null; }

    private HudElement elementAt(int x, int y) {
        for (HudElement e : HudRenderer.INSTANCE.getElements()) {
            if (x >= e.x && x < e.x + e.w && y >= e.y && y < e.y + e.h) return e;
        }
        return null;
    }
}
