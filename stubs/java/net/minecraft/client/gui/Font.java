// Stand-in for Minecraft's Font: six pixels a character, nine a line.
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return ChatFormatting.stripFormatting(text).length() * 6; }
}
