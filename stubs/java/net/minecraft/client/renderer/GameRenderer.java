// Stand-in for Minecraft's GameRenderer: one frame is the world pass, the held items, the HUD and
// the open screen; what each drew is kept until the next frame.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class GameRenderer {
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final Camera camera = new Camera();
    private final Minecraft minecraft;
    public GuiGraphicsExtractor lastGui = new GuiGraphicsExtractor();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }
    public Camera getMainCamera() { return camera; }

    public void render(float delta) {
        minecraft.renderBuffers().bufferSource().buffers.clear();
        itemInHandRenderer.drawn.clear();
        lastGui = new GuiGraphicsExtractor();
        minecraft.levelRenderer.renderLevel(new PoseStack(), delta);
        if (minecraft.player != null) itemInHandRenderer.renderHandsWithItems(delta, new PoseStack(), minecraft.player);
        minecraft.gui.render(lastGui, delta);
        if (minecraft.gui.screen() != null) {
            minecraft.gui.screen().render(lastGui, (int) minecraft.mouseHandler.xpos(), (int) minecraft.mouseHandler.ypos(), delta);
        }
    }
}
