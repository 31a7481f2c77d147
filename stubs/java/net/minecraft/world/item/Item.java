// Stand-in for Minecraft's Item: its components and nothing else.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;

public class Item {
    private final DataComponentMap components;

    /**
     * Takes components directly; Minecraft builds an Item from Item.Properties.
     */
    public Item(DataComponentMap components) { this.components = components; }
    public DataComponentMap components() { return components; }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
}
