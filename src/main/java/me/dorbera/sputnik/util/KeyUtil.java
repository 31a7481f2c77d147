package me.dorbera.sputnik.util;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;

public class KeyUtil {
    private static final Minecraft mc = Minecraft.getInstance();
    private static final String PLAIN = "`1234567890-=[]\\;',./";
    private static final String SHIFTED = "~!@#$%^&*()_+{}|:\"<>?";

    public static boolean isKeyDown(int key) { return InputConstants.isKeyDown(mc.getWindow(), key); }
    public static boolean isShiftDown() { return isKeyDown(InputConstants.KEY_LSHIFT) || isKeyDown(InputConstants.KEY_RSHIFT); }

    /**
     * Printable GLFW keys share their code with their US-layout character, so they get that one
     * character; other keys get a longer name.
     */
    public static String getKeyName(int key) { return key > 32 && key <= 96 ? String.valueOf((char) key) : "tecla " + key; }

    /**
     * The character typed with Shift on a US layout: letters in upper case, 1 gives !, - gives _.
     */
    public static String shiftKey(String key) {
        StringBuilder out = new StringBuilder();
        for (char c : key.toCharArray()) {
            int i = PLAIN.indexOf(c);
            out.append(i >= 0 ? SHIFTED.charAt(i) : Character.toUpperCase(c));
        }
        return out.toString();
    }
}
