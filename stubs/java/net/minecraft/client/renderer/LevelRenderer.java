// Stand-in for Minecraft's LevelRenderer: the world pass of a frame extracts each entity's render
// state; the world itself is not drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.ItemEntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

public class LevelRenderer {
    public final List<EntityRenderState> entityStates = new ArrayList<>();

    public void renderLevel(PoseStack poseStack, float delta) {
        entityStates.clear();
        for (Entity entity : Minecraft.getInstance().level.getEntities().getAll()) {
            entityStates.add(entity instanceof ItemEntity ? new ItemEntityRenderState() : new EntityRenderState());
        }
    }
}
