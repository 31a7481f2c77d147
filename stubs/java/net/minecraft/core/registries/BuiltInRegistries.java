// Stand-in for Minecraft's built-in registries and their bootstrap.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<EntityType<? extends Entity>> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    /** registers every block, entity type and item, then binds the items' components */
    public static void bootstrap() {
        Blocks.AIR.toString();
        EntityType.PLAYER.toString();
        Items.AIR.toString();
        ITEM.bindComponents(Item::components);
    }
}
