/*
 * Hooks both directions of the connection, posting outgoing packets at the head of send and
 * incoming ones at the head of channelRead0.
 */
package me.dorbera.sputnik.mixin.mixins.network;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.network.PacketEvent;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Connection.class)
public abstract class ConnectionMixin {
    @Inject(method = "send", at = @At("HEAD"), cancellable = true)
    private void onSend(Packet<?> packet, CallbackInfo ci) {
        // Cancelling the event cancels the whole send call, so the packet never goes out.
        if (Sputnik.EVENT_BUS.post(new PacketEvent.Send(packet)).isCancelled()) ci.cancel();
    }

    @Inject(method = "channelRead0", at = @At("HEAD"), cancellable = true)
    private void onReceive(Packet<?> packet, CallbackInfo ci) {
        // Cancelling here skips the packet before the game handles it.
        if (Sputnik.EVENT_BUS.post(new PacketEvent.Receive(packet)).isCancelled()) ci.cancel();
    }
}
