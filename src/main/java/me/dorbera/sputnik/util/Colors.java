/*
 * Shared palette for the menu and the HUD editor. java.awt.Color is immutable, so every use sees
 * the same values.
 */
package me.dorbera.sputnik.util;

import java.awt.Color;

public class Colors {
    public static final Color mainColor = new Color(140, 110, 255);
    public static final Color instructionsTextColor = new Color(170, 170, 180);
    public static final Color buttonColor = new Color(45, 45, 60);
    public static final Color panelBgColor = new Color(20, 20, 30, 200);
    /**
     * An alpha of 40 out of 255 leaves these element fills mostly transparent over the game.
     */
    public static final Color visibleHudElementColor = new Color(255, 255, 255, 40);
    public static final Color disabledHudElementColor = new Color(255, 60, 60, 40);
    public static final Color selectedHudElementOutlineColor = new Color(255, 255, 255);
    public static final Color unselectedHudElementOutlineColor = new Color(110, 110, 120);
}
