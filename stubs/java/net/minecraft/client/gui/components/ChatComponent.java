// Stand-in for Minecraft's chat: records the lines added.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Lines are only stored and printed, never shown.
 */
public class ChatComponent {
    public final List<String> lines = new ArrayList<>();

    public void addMessage(Component message) {
        String line = ChatFormatting.stripFormatting(message.getString());
        lines.add(line);
        Minecraft.print("chat: " + line);
    }
}
