// Stand-in for Minecraft's ItemInHandRenderer: records each held item with the pose it is drawn with.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class ItemInHandRenderer {
    public record Held(InteractionHand hand, ItemStack stack, Matrix4f pose) {
    }

    public final List<Held> drawn = new ArrayList<>();

    public void renderHandsWithItems(float partialTick, PoseStack poseStack, LocalPlayer player) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.isEmpty()) renderArmWithItem(player, partialTick, hand, stack, poseStack);
        }
    }

    private void renderArmWithItem(LocalPlayer player, float partialTick, InteractionHand hand, ItemStack stack, PoseStack poseStack) {
        poseStack.pushPose();
        // the arm's place on screen: right for the main hand, left for the off hand
        poseStack.translate(hand == InteractionHand.MAIN_HAND ? 0.56f : -0.56f, -0.52f, -0.72f);
        renderItem(player, stack, hand, poseStack);
        poseStack.popPose();
    }

    public void renderItem(LocalPlayer player, ItemStack stack, InteractionHand hand, PoseStack poseStack) {
        drawn.add(new Held(hand, stack, new Matrix4f(poseStack.last().pose())));
    }
}
