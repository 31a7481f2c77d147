/*
 * Wraps a packet passing through the connection. The Send and Receive subclasses tell outgoing
 * from incoming, and ConnectionMixin cancels the vanilla call when a listener cancels the event.
 */
package me.dorbera.sputnik.event.network;

import com.github.dorbera.neutrino.Event;

import net.minecraft.network.protocol.Packet;

/**
 * Cancelling it drops the packet.
 */
public abstract class PacketEvent extends Event {
    private final Packet<?> packet;

    protected PacketEvent(Packet<?> packet) { this.packet = packet; }
    public Packet<?> getPacket() { return packet; }

    public static class Send extends PacketEvent {
        public Send(Packet<?> packet) { super(packet); }
    }

    public static class Receive extends PacketEvent {
        public Receive(Packet<?> packet) { super(packet); }
    }
}
