package me.dorbera.sputnik.broken;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** a mixin whose target method does not exist; only MixinAgentTest's child run loads it */
@Mixin(Minecraft.class)
public abstract class BrokenMixin {
    @Inject(method = "noSuchMethod", at = @At("HEAD"))
    private void never(CallbackInfo ci) {
    }
}
