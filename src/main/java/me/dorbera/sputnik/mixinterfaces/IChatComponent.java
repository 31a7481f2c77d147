package me.dorbera.sputnik.mixinterfaces;

import java.util.List;

import net.minecraft.client.multiplayer.chat.GuiMessage;
import net.minecraft.network.chat.Component;

public interface IChatComponent {
    void sputnik$add(Component component, int id);

    List<GuiMessage.Line> sputnik$getVisibleMessages();
}
