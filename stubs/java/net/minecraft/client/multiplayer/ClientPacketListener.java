// Stand-in for Minecraft's ClientPacketListener: sends through the connection, holds the player list.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    private final Connection connection = new Connection();
    private final Map<UUID, PlayerInfo> players = new HashMap<>();

    public void send(Packet<?> packet) { connection.send(packet); }
    public Connection getConnection() { return connection; }
    public PlayerInfo getPlayerInfo(UUID id) { return players.get(id); }

    /** a player joining, as the server's player-info packet tells */
    public void addPlayer(PlayerInfo info) { players.put(info.getProfile().id(), info); }
}
