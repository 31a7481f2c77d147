// Stand-in for Minecraft's arm swing packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;
import net.minecraft.world.InteractionHand;

/**
 * Holds only the hand; Minecraft's packet also has a codec and a handler.
 */
public record ServerboundSwingPacket(InteractionHand hand) implements Packet<Object> {
    @Override public PacketType<ServerboundSwingPacket> type() { return GamePacketTypes.SERVERBOUND_SWING; }
}
