// Stand-in for Minecraft's GamePacketTypes: every game packet type of the stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;
import net.minecraft.network.protocol.PacketType.PacketFlow;
import net.minecraft.network.protocol.common.ClientboundKeepAlivePacket;
import net.minecraft.resources.Identifier;

public class GamePacketTypes {
    public static final PacketType<ServerboundPlayerActionPacket> SERVERBOUND_PLAYER_ACTION = serverbound("player_action");
    public static final PacketType<ServerboundMovePlayerPacket.Pos> SERVERBOUND_MOVE_PLAYER_POS = serverbound("move_player_pos");
    public static final PacketType<ServerboundMovePlayerPacket.Rot> SERVERBOUND_MOVE_PLAYER_ROT = serverbound("move_player_rot");
    public static final PacketType<ServerboundContainerClickPacket> SERVERBOUND_CONTAINER_CLICK = serverbound("container_click");
    public static final PacketType<ServerboundInteractPacket> SERVERBOUND_INTERACT = serverbound("interact");
    public static final PacketType<ServerboundSwingPacket> SERVERBOUND_SWING = serverbound("swing");
    /**
     * Minecraft defines the keep-alive type in CommonPacketTypes, not in GamePacketTypes as this
     * stub does.
     */
    public static final PacketType<ClientboundKeepAlivePacket> CLIENTBOUND_KEEP_ALIVE = new PacketType<>(PacketFlow.CLIENTBOUND, Identifier.withDefaultNamespace("keep_alive"));

    private static <T extends Packet<?>> PacketType<T> serverbound(String id) {
        return new PacketType<>(PacketFlow.SERVERBOUND, Identifier.withDefaultNamespace(id));
    }
}
