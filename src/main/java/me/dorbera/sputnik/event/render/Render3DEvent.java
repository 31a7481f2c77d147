/*
 * Posted by LevelRendererMixin after the world is rendered, carrying that call's pose stack for
 * listeners to draw with.
 */
package me.dorbera.sputnik.event.render;

import com.github.dorbera.neutrino.Event;
import com.mojang.blaze3d.vertex.PoseStack;

public class Render3DEvent extends Event {
    private final PoseStack matrices;

    public Render3DEvent(PoseStack matrices) { this.matrices = matrices; }
    public PoseStack getMatrices() { return matrices; }
}
