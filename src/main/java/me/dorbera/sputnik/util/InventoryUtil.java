package me.dorbera.sputnik.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

public class InventoryUtil {
    private static final Minecraft mc = Minecraft.getInstance();

    /**
     * A new mutable list of the player's non-empty inventory stacks that match.
     */
    public static List<ItemStack> findAllStacks(Predicate<ItemStack> predicate) {
        List<ItemStack> stacks = new ArrayList<>();
        Inventory inventory = mc.player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty() && predicate.test(stack)) stacks.add(stack);
        }
        return stacks;
    }

    /**
     * The first inventory slot whose non-empty stack matches, or -1.
     */
    public static int findSlot(Predicate<ItemStack> predicate) {
        Inventory inventory = mc.player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty() && predicate.test(stack)) return i;
        }
        return -1;
    }

    /**
     * Swaps inventory slot from into hotbar slot to. In the inventory menu the hotbar slots come
     * last (36-44), while main inventory slots keep their index.
     */
    public static void move(int from, int to) {
        int menuSlot = Inventory.isHotbarSlot(from) ? from + 36 : from;
        mc.gameMode.handleInventoryMouseClick(mc.player.inventoryMenu.containerId, menuSlot, to, ClickType.SWAP, mc.player);
    }
}
