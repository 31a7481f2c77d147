// Stand-in for Minecraft's Packet: each packet names its type.
package net.minecraft.network.protocol;

public interface Packet<T> {
    PacketType<? extends Packet<T>> type();
}
