package me.dorbera.sputnik.ui.screen;

import me.dorbera.sputnik.util.I18nUtil;

public enum Tab {
    MODULES("módulos"),
    HUD("hud"),
    PROFILES("perfiles"),
    MACROS("macros"),
    FRIENDS("amigos");

    private final String name;

    Tab(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        // The key comes from the lowercased constant, for example "sputnik.ui.tab.modules", with
        // the field as fallback.
        return I18nUtil.orElse("sputnik.ui.tab." + name().toLowerCase(), name);
    }

    @Override
    public String toString() {
        // Returns the untranslated name.
        return name;
    }
}
