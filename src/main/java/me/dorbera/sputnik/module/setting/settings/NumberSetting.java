/*
 * Numeric setting held as a Double with fixed bounds and step; every write, including step, passes
 * through the snapping setValue.
 */
package me.dorbera.sputnik.module.setting.settings;

import me.dorbera.sputnik.module.setting.Setting;

/**
 * New values are snapped to the step, counted from min, and clamped to min..max.
 */
public class NumberSetting extends Setting<Double> {
    private final double min;
    private final double max;
    private final double step;

    public NumberSetting(String name, String description, double defaultValue, double min, double max, double step) {
        super(name, description, defaultValue);
        this.min = min;
        this.max = max;
        this.step = step;
    }

    @Override
    public void setValue(Double value) {
        // E.g. min 0, step 0.5, input 1.3: 1.3 / 0.5 = 2.6 rounds to 3, giving 1.5, which is then
        // clamped to min..max.
        double snapped = min + Math.round((value - min) / step) * step;
        super.setValue(Math.clamp(snapped, min, max));
    }

    /** one step up or down */
    public void step(boolean up) { setValue(value + (up ? step : -step)); }
    public int getIntValue() { return value.intValue(); }
    public float getFloatValue() { return value.floatValue(); }
    /**
     * Maps min to 0 and max to 1, e.g. 5 in 0..10 gives 0.5; it yields NaN when min equals max.
     */
    public double getNormalizedValue() { return (value - min) / (max - min); }
}
