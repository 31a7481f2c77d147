/*
 * Posts a RenderHeldItemEvent for each hand whose item is drawn. The hook sits at the renderItem
 * call inside renderArmWithItem, so the pose stack a listener changes is the one the item is drawn
 * with.
 */
package me.dorbera.sputnik.mixin.mixins.render;

import com.mojang.blaze3d.vertex.PoseStack;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.render.RenderHeldItemEvent;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public abstract class ItemInHandRendererMixin {
    /**
     * after the arm's transform, right before the item is drawn
     */
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderItem(Lnet/minecraft/client/player/LocalPlayer;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/InteractionHand;Lcom/mojang/blaze3d/vertex/PoseStack;)V"))
    private void onRenderItem(LocalPlayer player, float partialTick, InteractionHand hand, ItemStack stack, PoseStack poseStack, CallbackInfo ci) {
        // The pose stack is shared by reference, so a listener must pair every push with a pop, or
        // later rendering inherits its transform.
        Sputnik.EVENT_BUS.post(new RenderHeldItemEvent(hand, poseStack));
    }
}
