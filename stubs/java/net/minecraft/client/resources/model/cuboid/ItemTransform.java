// Stand-in for Minecraft's ItemTransform (an item model's display transform).
package net.minecraft.client.resources.model.cuboid;

public class ItemTransform {
}
