// Stand-in for Minecraft's Blocks: a few blocks to build and mine.
package net.minecraft.world.level.block;

import static net.minecraft.core.registries.BuiltInRegistries.BLOCK;

/**
 * Each block is built with no arguments, unlike Minecraft's blocks, which take block properties.
 */
public class Blocks {
    public static final Block AIR = BLOCK.register("air", new Block());
    public static final Block STONE = BLOCK.register("stone", new Block());
    public static final Block COBBLESTONE = BLOCK.register("cobblestone", new Block());
    public static final Block DIAMOND_ORE = BLOCK.register("diamond_ore", new Block());
    public static final Block DIRT = BLOCK.register("dirt", new Block());
    public static final Block SAND = BLOCK.register("sand", new Block());
    public static final Block OAK_LOG = BLOCK.register("oak_log", new Block());
    public static final Block BEDROCK = BLOCK.register("bedrock", new Block());
}
