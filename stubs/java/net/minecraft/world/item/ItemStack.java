// Stand-in for Minecraft's ItemStack: an item, a count and the damage taken.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Compares item and damage only, standing in for Minecraft's full component comparison.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.damage == b.damage; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    /**
     * Reads the item's components only; Minecraft's stack keeps its own patched components, damage
     * included.
     */
    public boolean has(DataComponentType<?> type) { return getItem().components().has(type); }
    public <T> T get(DataComponentType<T> type) { return getItem().components().get(type); }
    public int getCount() { return count; }
    public int getMaxStackSize() { return getItem().components().getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }
    public int getMaxDamage() { return getItem().components().getOrDefault(DataComponents.MAX_DAMAGE, 0); }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    @Override public String toString() { return count + " " + getItem() + (damage > 0 ? " (damage " + damage + ")" : ""); }
}
