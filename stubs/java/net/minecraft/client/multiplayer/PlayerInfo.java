// Stand-in for Minecraft's PlayerInfo: an online player's profile and skin.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;

public class PlayerInfo {
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile) { this.profile = profile; }
    public GameProfile getProfile() { return profile; }
    /**
     * The skin id comes from the profile id; nothing is downloaded.
     */
    public PlayerSkin getSkin() { return new PlayerSkin(Identifier.withDefaultNamespace("skins/" + profile.id())); }
}
