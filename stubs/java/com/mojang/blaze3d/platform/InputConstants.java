// Stand-in for Minecraft's InputConstants: GLFW key codes and the key state of the window.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_SPACE = 32;
    public static final int KEY_V = 86;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_RETURN = 257;
    public static final int KEY_BACKSPACE = 259;
    public static final int KEY_LSHIFT = 340;
    public static final int KEY_LCONTROL = 341;
    public static final int KEY_RSHIFT = 344;

    public static boolean isKeyDown(Window window, int key) { return window.isKeyDown(key); }
}
