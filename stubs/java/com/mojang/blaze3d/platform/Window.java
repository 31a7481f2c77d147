// Stand-in for Minecraft's Window: a 1920x1080 window at GUI scale 3, and the keys held.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
    private final Set<Integer> keysDown = new HashSet<>();

    public int getGuiScaledWidth() { return 640; }
    public int getGuiScaledHeight() { return 360; }

    public void setKeyDown(int key, boolean down) {
        if (down) keysDown.add(key);
        else keysDown.remove(key);
    }

    boolean isKeyDown(int key) { return keysDown.contains(key); }
}
