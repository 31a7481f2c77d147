/*
 * Setting holding an on/off value, with the primitive default boxed to Boolean.
 */
package me.dorbera.sputnik.module.setting.settings;

import me.dorbera.sputnik.module.setting.Setting;

public class BooleanSetting extends Setting<Boolean> {
    public BooleanSetting(String name, String description, boolean defaultValue) { super(name, description, defaultValue); }
}
