/*
 * Posts a Render3DEvent at the tail of renderLevel with that call's pose stack, so listeners draw
 * after the world. The delta the method receives is not passed on.
 */
package me.dorbera.sputnik.mixin.mixins.render;

import com.mojang.blaze3d.vertex.PoseStack;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.render.Render3DEvent;

import net.minecraft.client.renderer.LevelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
    @Inject(method = "renderLevel", at = @At("TAIL"))
    private void onRenderLevel(PoseStack poseStack, float delta, CallbackInfo ci) {
        Sputnik.EVENT_BUS.post(new Render3DEvent(poseStack));
    }
}
