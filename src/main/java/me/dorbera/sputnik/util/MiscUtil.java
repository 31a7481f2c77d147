/*
 * Small helpers: the largest element of a list, the clipboard text cut to a length, and deleting
 * the last character of a builder.
 */
package me.dorbera.sputnik.util;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

public class MiscUtil {
    private static final Minecraft mc = Minecraft.getInstance();

    /**
     * Collections.max throws NoSuchElementException on an empty list.
     */
    public static <T extends Comparable<T>> T getHighest(List<T> values) { return Collections.max(values); }

    /**
     * The clipboard, cut to maxChars.
     */
    public static String getPasteContent(int maxChars) {
        String content = mc.keyboardHandler.getClipboard();
        // A 300-character clipboard with maxChars 256 yields its first 256 characters.
        return content.length() > maxChars ? content.substring(0, maxChars) : content;
    }

    /**
     * Empty text is left as it is.
     */
    public static void backspace(StringBuilder text) { if (!text.isEmpty()) text.setLength(text.length() - 1); }
}
