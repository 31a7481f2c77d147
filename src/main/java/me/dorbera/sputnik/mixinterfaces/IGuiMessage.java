package me.dorbera.sputnik.mixinterfaces;

import com.mojang.authlib.GameProfile;

public interface IGuiMessage {
    public String sputnik$getText();

    public int sputnik$getId();
    public void sputnik$setId(int id);

    GameProfile sputnik$getSender();
    void sputnik$setSender(GameProfile profile);
}
