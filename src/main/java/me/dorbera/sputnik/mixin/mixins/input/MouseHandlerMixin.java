/*
 * Posts each mouse button press or release to the bus at the head of the game's click handler. If
 * a listener cancels the MouseClickEvent, the callback is cancelled and vanilla never sees the
 * click.
 */
package me.dorbera.sputnik.mixin.mixins.input;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.input.MouseClickEvent;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {
    @Inject(method = "onPress", at = @At("HEAD"), cancellable = true)
    private void onPress(long window, int button, int action, int modifiers, CallbackInfo ci) {
        if (Sputnik.EVENT_BUS.post(new MouseClickEvent(button, action)).isCancelled()) ci.cancel();
    }
}
