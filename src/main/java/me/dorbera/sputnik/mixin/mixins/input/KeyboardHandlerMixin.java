/*
 * Injects at the head of the game's key callback and posts every key action to the bus, including
 * releases and repeats. Vanilla handling then always runs, since the event cannot stop the key.
 */
package me.dorbera.sputnik.mixin.mixins.input;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.input.KeyEvent;

import net.minecraft.client.KeyboardHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public abstract class KeyboardHandlerMixin {
    @Inject(method = "keyPress", at = @At("HEAD"))
    private void onKeyPress(long window, int key, int scancode, int action, int modifiers, CallbackInfo ci) {
        Sputnik.EVENT_BUS.post(new KeyEvent(key, action));
    }
}
