// Stand-in for Minecraft's Block: one state per block.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Built without properties, unlike Minecraft's Block constructor.
 */
public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() { return defaultState; }
    public String getDescriptionId() { return "block." + BuiltInRegistries.BLOCK.getKey(this).toLanguageKey(); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
