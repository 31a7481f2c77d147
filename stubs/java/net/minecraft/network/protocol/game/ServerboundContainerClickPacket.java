// Stand-in for Minecraft's container click packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;
import net.minecraft.world.inventory.ClickType;

/**
 * Lacks Minecraft's state id, changed slots and carried item.
 */
public record ServerboundContainerClickPacket(int containerId, int slot, int button, ClickType clickType) implements Packet<Object> {
    @Override public PacketType<ServerboundContainerClickPacket> type() { return GamePacketTypes.SERVERBOUND_CONTAINER_CLICK; }
}
