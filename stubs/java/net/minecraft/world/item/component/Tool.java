// Stand-in for Minecraft's tool component: a speed for the blocks it is made for.
package net.minecraft.world.item.component;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Tool(Set<Block> blocks, float speed) {
    public float getMiningSpeed(BlockState state) { return blocks.contains(state.getBlock()) ? speed : 1f; }
}
