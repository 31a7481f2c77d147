/*
 * Base for HUD elements that show one line of text from a subclass, drawn in the main colour with
 * the HUD's shadow setting.
 */
package me.dorbera.sputnik.ui.hud;

import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.util.Colors;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/**
 * One line of text; the element takes the size of the text.
 */
public abstract class TextHudElement extends HudElement {
    public TextHudElement(String id, int x, int y) { super(id, x, y); }

    public abstract String getText(float delta, Hud hud);

    public abstract String getPreviewText();

    @Override
    public void renderInGame(GuiGraphicsExtractor gui, float delta, Hud hud) {
        String text = getText(delta, hud);
        // The size is reset from the text on every frame, so the box follows the text's current
        // width; an empty string gives width 0.
        w = mc.font.width(text);
        h = mc.font.lineHeight;
        HudRenderer.INSTANCE.drawSnappedText(gui, text, x, y, Colors.mainColor.getRGB(), hud.shadow.getValue());
    }
}
