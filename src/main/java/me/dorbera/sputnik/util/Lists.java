/*
 * Builds, once at class load, the option lists and display-name maps that list settings draw on.
 * Each list is paired with a map from option to name: description ids for blocks and entities, and
 * the id text for packets. allFalse and allFalseExcept build the starting on/off map for a list
 * setting.
 */
package me.dorbera.sputnik.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketType;
import net.minecraft.network.protocol.game.GamePacketTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Options for the list settings. The food list is filled by ReferenceMixin as item components are
 * bound; the others are read from the registries, which are complete by then.
 */
public class Lists {
    /**
     * Empty until filled from outside; this class only declares the list and its name map.
     */
    public static final List<Item> foodList = new ArrayList<>();
    public static final Map<Item, String> foodNames = new HashMap<>();

    /**
     * toList gives an unmodifiable list in registry order, taken when this class first loads, so
     * anything registered afterwards is missing.
     */
    public static final List<Block> blockList = BuiltInRegistries.BLOCK.stream().toList();
    public static final Map<Block, String> blockNames = names(blockList, Block::getDescriptionId);

    public static final List<EntityType<? extends Entity>> entityList = BuiltInRegistries.ENTITY_TYPE.stream().toList();
    public static final Map<EntityType<? extends Entity>, String> entityNames = names(entityList, EntityType::getDescriptionId);

    public static final List<PacketType<? extends Packet<?>>> packetList = packetTypes();
    /**
     * Each packet is named by its id in namespace:path form.
     */
    public static final Map<PacketType<? extends Packet<?>>, String> packetNames = names(packetList, type -> type.id().toString());

    /**
     * Every option starts off.
     */
    public static <T> Map<T, Boolean> allFalse(List<T> list) { return allFalseExcept(list, t -> false); }

    /**
     * A new mutable map in which an option is on exactly where except accepts it; a duplicate
     * entry in the list collapses to one key.
     */
    public static <T> Map<T, Boolean> allFalseExcept(List<T> list, Predicate<T> except) {
        Map<T, Boolean> values = new HashMap<>();
        for (T t : list) values.put(t, except.test(t));
        return values;
    }

    private static <T> Map<T, String> names(List<T> list, Function<T, String> name) {
        Map<T, String> names = new HashMap<>();
        for (T t : list) names.put(t, name.apply(t));
        return names;
    }

    /** every PacketType constant of GamePacketTypes */
    private static List<PacketType<? extends Packet<?>>> packetTypes() {
        List<PacketType<? extends Packet<?>>> types = new ArrayList<>();
        // getFields sees only public fields; a field whose value is not a PacketType is skipped,
        // and the order is that of getFields.
        for (Field field : GamePacketTypes.class.getFields()) {
            try {
                if (field.get(null) instanceof PacketType<?> type) types.add(type);
            } catch (IllegalAccessException e) {
                // Rethrown unchecked, so the failure surfaces during class initialisation instead
                // of leaving a partial list.
                throw new IllegalStateException(e);
            }
        }
        return types;
    }
}
