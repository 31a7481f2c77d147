/*
 * Base for HUD elements that show an image. A subclass supplies the image path and a reload step,
 * and in game the texture registered under textureId is stretched over the element's box. Nothing
 * is drawn until textureLoaded is true.
 */
package me.dorbera.sputnik.ui.hud;

import me.dorbera.sputnik.module.modules.client.Hud;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;

/**
 * Draws a texture loaded from a file at the element's place and size.
 */
public abstract class ImageHudElement extends HudElement {
    protected boolean textureLoaded;
    protected DynamicTexture texture;
    protected final Identifier textureId;
    protected int imageWidth;
    protected int imageHeight;

    public ImageHudElement(String id, int x, int y) {
        super(id, x, y);
        // The element id becomes part of the texture path, so each id gets its own texture name:
        // id logo gives sputnik:hud/logo.
        this.textureId = Identifier.fromNamespaceAndPath("sputnik", "hud/" + id);
    }

    protected abstract String getImagePath();

    public abstract void reloadTexture();

    @Override
    public void renderInGame(GuiGraphicsExtractor gui, float delta, Hud hud) {
        if (textureLoaded) gui.blit(textureId, x, y, w, h);
    }
}
