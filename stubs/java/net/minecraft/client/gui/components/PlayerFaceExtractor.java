// Stand-in for Minecraft's player head drawing: the skin texture at the given place and size.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.PlayerSkin;

public class PlayerFaceExtractor {
    public static void extractRenderState(GuiGraphicsExtractor gui, PlayerSkin skin, int x, int y, int size, int color) {
        gui.blit(skin.texture(), x, y, size, size);
    }
}
