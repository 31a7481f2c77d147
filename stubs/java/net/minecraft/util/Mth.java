// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    public static float sqrt(float value) { return (float) Math.sqrt(value); }
}
