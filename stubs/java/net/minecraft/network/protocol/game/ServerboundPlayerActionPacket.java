// Stand-in for Minecraft's player action packet (block breaking).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;

public record ServerboundPlayerActionPacket(Action action, BlockPos pos, Direction direction, int sequence) implements Packet<Object> {
    /**
     * Only two of Minecraft's actions; abort, drop and release-use are absent.
     */
    public enum Action { START_DESTROY_BLOCK, STOP_DESTROY_BLOCK }

    @Override public PacketType<ServerboundPlayerActionPacket> type() { return GamePacketTypes.SERVERBOUND_PLAYER_ACTION; }
}
