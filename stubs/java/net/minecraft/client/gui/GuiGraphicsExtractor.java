// Stand-in for Minecraft's GUI drawing context: records every rectangle, text and texture drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Nothing reaches the screen here, unlike Minecraft's context, which draws: each fill, text or
 * blit only appends a Draw to drawn, which grows until the object is replaced.
 */
public class GuiGraphicsExtractor {
    /** kind is fill, text or texture; text holds the text or the texture id */
    public record Draw(String kind, String text, int x, int y, int w, int h, int color, boolean shadow) {
        @Override
        public String toString() {
            return String.format("%s %s at %d,%d size %dx%d color #%08X%s", kind, text, x, y, w, h, color, shadow ? " shadow" : "");
        }
    }

    public final List<Draw> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add(new Draw("fill", "", x1, y1, x2 - x1, y2 - y1, color, false));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        String plain = ChatFormatting.stripFormatting(text);
        drawn.add(new Draw("text", "'" + plain + "'", x, y, font.width(plain), font.lineHeight, color, shadow));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getString(), x, y, color, shadow);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text.getString()) / 2, y, color, true);
    }

    public void blit(Identifier texture, int x, int y, int w, int h) {
        drawn.add(new Draw("texture", texture.toString(), x, y, w, h, -1, false));
    }
}
