package me.dorbera.sputnik.module.setting.settings;

import java.awt.Color;

import me.dorbera.sputnik.module.setting.Setting;

public class ColorSetting extends Setting<Color> {
    private final boolean rainbow;

    /**
     * With rainbow on, the hue cycles every three seconds while the alpha of the value is kept.
     */
    public ColorSetting(String name, String description, Color defaultValue, boolean rainbow) {
        super(name, description, defaultValue);
        this.rainbow = rainbow;
    }

    @Override
    public Color getValue() {
        if (!rainbow) return value;
        Color hue = Color.getHSBColor((System.currentTimeMillis() % 3000) / 3000f, 1f, 1f);
        return new Color(hue.getRed(), hue.getGreen(), hue.getBlue(), value.getAlpha());
    }
}
