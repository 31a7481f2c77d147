/*
 * Friend record serialised by Gson in FriendManager. It holds a fixed UUID and account name, an
 * optional nickname shown in place of the name, and when the friendship began. Whether the friend
 * is online is looked up live, by UUID, in the current connection's player list, so it is null
 * with no connection.
 */
package me.dorbera.sputnik.friend;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;

public class Friend {
    private final UUID uuid;
    private final String name;
    private String nickname;
    private final long befriendedAt;

    public Friend(UUID uuid, String name, long befriendedAt) {
        this.uuid = uuid;
        this.name = name;
        this.befriendedAt = befriendedAt;
    }

    public UUID getUuid() { return uuid; }
    public String getName() { return name; }
    public String getDisplayName() { return nickname != null ? nickname : name; }
    /**
     * Package-private, so nicknames change only through FriendManager.rename, which also saves the
     * file; null brings back the plain name.
     */
    void setNickname(String nickname) { this.nickname = nickname; }

    /**
     * Epoch milliseconds.
     */
    public long getBefriendedAt() { return befriendedAt; }

    /**
     * From the connection's player list; null when the friend is not online.
     */
    public PlayerInfo getPlayerInfo() {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        return connection != null ? connection.getPlayerInfo(uuid) : null;
    }
}
