/*
 * Base for movable HUD widgets with an id, a public position and size, and a visibility flag that
 * the renderer and editor read and write directly. Subclasses draw themselves in renderInGame, set
 * w and h, and supply a tooltip. The editor reuses renderInGame with a zero delta, over a
 * background whose colour shows visibility and whose outline shows selection.
 */
package me.dorbera.sputnik.ui.hud;

import java.util.List;

import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.util.Colors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class HudElement {
    protected static final Minecraft mc = Minecraft.getInstance();

    private final String id;
    /**
     * w and h start at 0, so the element has no hit area in the editor until a subclass sets them.
     */
    public int x, y, w, h;
    public boolean visible = true;

    public HudElement(String id, int x, int y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public String getId() { return id; }

    public abstract void renderInGame(GuiGraphicsExtractor gui, float delta, Hud hud);

    /**
     * In the editor every element is drawn, hidden ones too, over its editor background.
     */
    public void renderInEditor(GuiGraphicsExtractor gui, Hud hud) {
        drawEditorBackground(gui);
        renderInGame(gui, 0F, hud);
    }

    protected void drawEditorBackground(GuiGraphicsExtractor gui) {
        int bgColor = visible ? Colors.visibleHudElementColor.getRGB() : Colors.disabledHudElementColor.getRGB();
        // The null check covers in-game drawing, when no editor is open and no element counts as
        // selected.
        int outlineColor = (HudEditor.INSTANCE != null && HudEditor.INSTANCE.isSelected(this))
            ? Colors.selectedHudElementOutlineColor.getRGB()
            : Colors.unselectedHudElementOutlineColor.getRGB();

        // Fills the area with a one-pixel margin, then draws a one-pixel outline on each side.
        gui.fill(x - 1, y - 1, x + w + 1, y + h + 1, bgColor);
        gui.fill(x - 1, y - 1, x + w + 1, y, outlineColor);
        gui.fill(x - 1, y + h, x + w + 1, y + h + 1, outlineColor);
        gui.fill(x - 1, y, x, y + h, outlineColor);
        gui.fill(x + w, y, x + w + 1, y + h, outlineColor);
    }


    public abstract List<Component> getTooltip();
}
