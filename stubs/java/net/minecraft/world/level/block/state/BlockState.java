// Stand-in for Minecraft's BlockState: every block but air is a full cube.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Ignores level and position, which Minecraft's shapes can depend on.
     */
    public VoxelShape getShape(ClientLevel level, BlockPos pos) { return isAir() ? Shapes.empty() : Shapes.block(); }
}
