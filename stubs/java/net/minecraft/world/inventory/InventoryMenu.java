// Stand-in for Minecraft's player inventory menu: main inventory slots 9-35 keep their index,
// hotbar slot i is menu slot 36 + i.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public final int containerId = 0;

    public static int toInventorySlot(int menuSlot) { return menuSlot >= 36 ? menuSlot - 36 : menuSlot; }
}
