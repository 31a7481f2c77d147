/*
 * Integer setting with the key code default boxed.
 */
package me.dorbera.sputnik.module.setting.settings;

import me.dorbera.sputnik.module.setting.Setting;

/**
 * Holds a GLFW key code.
 */
public class KeySetting extends Setting<Integer> {
    public KeySetting(String name, String description, int defaultKey) { super(name, description, defaultKey); }
}
