// Stand-in for Minecraft's ChatFormatting: each value prints as its section-sign code.
package net.minecraft;

public enum ChatFormatting {
    AQUA('b'), RED('c'), YELLOW('e'), GRAY('7'), ITALIC('o');

    private final char code;

    ChatFormatting(char code) { this.code = code; }
    public static String stripFormatting(String text) { return text.replaceAll("§.", ""); }
    @Override public String toString() { return "§" + code; }
}
