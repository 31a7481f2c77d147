/*
 * Writes messages to the local chat box, each beginning with an aqua tag and then coloured by
 * level: grey for info, yellow for warnings, red for errors.
 */
package me.dorbera.sputnik.util;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ChatUtil {
    private static final Minecraft mc = Minecraft.getInstance();
    private static final String PREFIX = ChatFormatting.AQUA + "[sputnik] ";

    public static void info(Component message) { send(ChatFormatting.GRAY, message); }
    public static void info(String message) { info(Component.literal(message)); }
    public static void warn(Component message) { send(ChatFormatting.YELLOW, message); }
    public static void warn(String message) { warn(Component.literal(message)); }
    public static void error(String message) { send(ChatFormatting.RED, Component.literal(message)); }

    private static void send(ChatFormatting color, Component message) {
        // The level's colour code comes after the prefix, so it colours the message that follows;
        // the line is added to the chat display, not sent to the server.
        mc.gui.getChat().addMessage(Component.literal(PREFIX + color).append(message));
    }
}
