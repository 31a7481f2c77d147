// Stand-in for Minecraft's player movement packets.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;

/**
 * An interface here; Minecraft's is an abstract class with nested packet classes.
 */
public interface ServerboundMovePlayerPacket {
    record Pos(double x, double y, double z, boolean onGround, boolean horizontalCollision) implements Packet<Object> {
        @Override public PacketType<Pos> type() { return GamePacketTypes.SERVERBOUND_MOVE_PLAYER_POS; }
    }

    record Rot(float yRot, float xRot, boolean onGround, boolean horizontalCollision) implements Packet<Object> {
        @Override public PacketType<Rot> type() { return GamePacketTypes.SERVERBOUND_MOVE_PLAYER_ROT; }
    }
}
