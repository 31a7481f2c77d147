// Stand-in for Minecraft's network Connection: records what is sent and received.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class Connection {
    public final List<Packet<?>> sent = new ArrayList<>();
    public final List<Packet<?>> received = new ArrayList<>();

    public void send(Packet<?> packet) {
        sent.add(packet);
        Minecraft.print("packet out: " + packet);
    }

    /** a packet arriving from the server */
    public void channelRead0(Packet<?> packet) {
        received.add(packet);
        Minecraft.print("packet in: " + packet);
    }
}
