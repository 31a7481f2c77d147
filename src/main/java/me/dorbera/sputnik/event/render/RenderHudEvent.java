/*
 * Posted by GuiMixin after the vanilla HUD has drawn. It carries the graphics target and
 * partial-tick delta, which HudRenderer uses to draw elements and notifications on top.
 */
package me.dorbera.sputnik.event.render;

import com.github.dorbera.neutrino.Event;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class RenderHudEvent extends Event {
    private final GuiGraphicsExtractor gui;
    private final float delta;

    public RenderHudEvent(GuiGraphicsExtractor gui, float delta) {
        this.gui = gui;
        this.delta = delta;
    }

    public GuiGraphicsExtractor getGui() { return gui; }
    public float getDelta() { return delta; }
}
