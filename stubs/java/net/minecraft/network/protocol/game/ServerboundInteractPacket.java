// Stand-in for Minecraft's interact packet, as sent for an attack.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;

public record ServerboundInteractPacket(int entityId, boolean attack) implements Packet<Object> {
    @Override public PacketType<ServerboundInteractPacket> type() { return GamePacketTypes.SERVERBOUND_INTERACT; }
}
