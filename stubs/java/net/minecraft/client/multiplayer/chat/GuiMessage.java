// Stand-in for Minecraft's chat message and its wrapped lines.
package net.minecraft.client.multiplayer.chat;

import net.minecraft.network.chat.Component;

public record GuiMessage(Component content) {
    public record Line(Component content) {
    }
}
