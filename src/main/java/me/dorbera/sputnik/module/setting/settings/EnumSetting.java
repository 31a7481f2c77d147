/*
 * Setting over one enum type. It caches the constants in declaration order so that cycle can step
 * by ordinal.
 */
package me.dorbera.sputnik.module.setting.settings;

import me.dorbera.sputnik.module.setting.Setting;

public class EnumSetting<E extends Enum<E>> extends Setting<E> {
    private final E[] constants;

    public EnumSetting(String name, String description, Class<E> type, E defaultValue) {
        super(name, description, defaultValue);
        this.constants = type.getEnumConstants();
    }

    public boolean is(E constant) { return value == constant; }

    /** the next constant, or the previous one, wrapping around */
    public void cycle(boolean forward) {
        int index = value.ordinal() + (forward ? 1 : -1);
        // floorMod keeps the index in range both ways: with three constants, stepping back from
        // ordinal 0 gives -1, which wraps to 2.
        setValue(constants[Math.floorMod(index, constants.length)]);
    }
}
