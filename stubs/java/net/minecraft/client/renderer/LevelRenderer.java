// Stand-in for Minecraft's LevelRenderer: the world pass of a frame (the world itself is not drawn).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

public class LevelRenderer {
    public void renderLevel(PoseStack poseStack, float delta) {
    }
}
