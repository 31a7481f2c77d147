package me.dorbera.sputnik.util;

import net.minecraft.locale.Language;

public class I18nUtil {
    /**
     * The translated text formatted with args if the key exists, else the fallback as it is.
     */
    public static String orElse(String key, String fallback, Object... args) {
        Language language = Language.getInstance();
        return language.has(key) ? String.format(language.getOrDefault(key), args) : fallback;
    }
}
