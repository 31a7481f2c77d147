package me.dorbera.sputnik.mixinterfaces;

import com.mojang.authlib.GameProfile;

public interface IChatListener {
    GameProfile sputnik$getSender();
}
