// Stand-in for Minecraft's PacketType: the direction and id of a packet.
package net.minecraft.network.protocol;

import net.minecraft.resources.Identifier;

public record PacketType<T extends Packet<?>>(PacketFlow flow, Identifier id) {
    public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
}
