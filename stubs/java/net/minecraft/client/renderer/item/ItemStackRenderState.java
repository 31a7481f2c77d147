// Stand-in for Minecraft's ItemStackRenderState and its layers.
package net.minecraft.client.renderer.item;

import net.minecraft.client.resources.model.cuboid.ItemTransform;

public class ItemStackRenderState {
    public static class LayerRenderState {
        private ItemTransform itemTransform = new ItemTransform();
    }
}
