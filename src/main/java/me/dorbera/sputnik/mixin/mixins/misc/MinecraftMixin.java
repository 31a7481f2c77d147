/*
 * Posts a TickEvent at the head of the client tick, before vanilla logic runs. This drives
 * RotationUtil and every enabled module's onTick.
 */
package me.dorbera.sputnik.mixin.mixins.misc;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.client.TickEvent;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) { Sputnik.EVENT_BUS.post(new TickEvent()); }
}
