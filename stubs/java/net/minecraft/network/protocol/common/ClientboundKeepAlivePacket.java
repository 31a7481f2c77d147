// Stand-in for Minecraft's keep-alive packet, the incoming packet the start can receive.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;
import net.minecraft.network.protocol.game.GamePacketTypes;

public record ClientboundKeepAlivePacket(long id) implements Packet<Object> {
    @Override public PacketType<ClientboundKeepAlivePacket> type() { return GamePacketTypes.CLIENTBOUND_KEEP_ALIVE; }
}
