package me.dorbera.sputnik.event.render;

import com.github.dorbera.neutrino.Event;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.InteractionHand;

/**
 * Posted after the hand's transform and before the item is drawn, so changes to the matrices show.
 */
public class RenderHeldItemEvent extends Event {
    private final InteractionHand hand;
    private final PoseStack matrices;

    public RenderHeldItemEvent(InteractionHand hand, PoseStack matrices) {
        this.hand = hand;
        this.matrices = matrices;
    }

    public InteractionHand getHand() { return hand; }
    public PoseStack getMatrices() { return matrices; }
}
