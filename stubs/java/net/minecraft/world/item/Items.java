// Stand-in for Minecraft's Items: blocks, foods (one harmful, one beneficial) and tools.
package net.minecraft.world.item;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = ITEM.register("air", new Item(DataComponentMap.of()));
    public static final Item STONE = ITEM.register("stone", new Item(DataComponentMap.of()));
    public static final Item DIRT = ITEM.register("dirt", new Item(DataComponentMap.of()));
    public static final Item DIAMOND = ITEM.register("diamond", new Item(DataComponentMap.of()));
    public static final Item APPLE = ITEM.register("apple", food(4, null));
    public static final Item BREAD = ITEM.register("bread", food(5, null));
    public static final Item COOKED_BEEF = ITEM.register("cooked_beef", food(8, null));
    public static final Item ROTTEN_FLESH = ITEM.register("rotten_flesh", food(4, false));
    public static final Item GOLDEN_APPLE = ITEM.register("golden_apple", food(4, true));
    /**
     * Each tool lists a few blocks; Minecraft's tools use block tags and tier rules.
     */
    public static final Item WOODEN_PICKAXE = ITEM.register("wooden_pickaxe", tool(2f, 59, Blocks.STONE, Blocks.COBBLESTONE, Blocks.DIAMOND_ORE));
    public static final Item DIAMOND_PICKAXE = ITEM.register("diamond_pickaxe", tool(8f, 1561, Blocks.STONE, Blocks.COBBLESTONE, Blocks.DIAMOND_ORE));
    public static final Item DIAMOND_SHOVEL = ITEM.register("diamond_shovel", tool(8f, 1561, Blocks.DIRT, Blocks.SAND));

    /** a food; with an effect when beneficial is not null */
    private static Item food(int nutrition, Boolean beneficial) {
        DataComponentMap components = DataComponentMap.of().with(DataComponents.FOOD, new FoodProperties(nutrition));
        // Foods passed null get no consumable component here, unlike Minecraft, where every food
        // has one; the others get a single effect holding only whether it helps.
        if (beneficial != null) components.with(DataComponents.CONSUMABLE, new Consumable(List.of(new ApplyStatusEffectsConsumeEffect(
            List.of(new MobEffectInstance(Holder.direct(new MobEffect(beneficial))))))));
        return new Item(components);
    }

    private static Item tool(float speed, int durability, Block... blocks) {
        return new Item(DataComponentMap.of().with(DataComponents.TOOL, new Tool(Set.of(blocks), speed))
            .with(DataComponents.MAX_DAMAGE, durability).with(DataComponents.MAX_STACK_SIZE, 1));
    }
}
