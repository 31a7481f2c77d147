// Stand-in for Minecraft's LocalPlayer: inventory, food, item use and attack strength.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.game.ServerboundSwingPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Entity {
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private ItemStack offhand = ItemStack.EMPTY;
    private int attackStrengthTicker;
    private int useItemRemainingTicks;

    public LocalPlayer() { super(EntityType.PLAYER); }
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public int getUseItemRemainingTicks() { return useItemRemainingTicks; }
    public double blockInteractionRange() { return 4.5; }
    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : offhand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.getSelectedSlot(), stack);
        else offhand = stack;
    }

    /** 0 right after an attack, 1 once the 5-tick attack delay of an empty hand has passed */
    public float getAttackStrengthScale(float partialTick) {
        return Math.clamp((attackStrengthTicker + partialTick) / 5f, 0f, 1f);
    }

    public void resetAttackStrengthTicker() { attackStrengthTicker = 0; }
    public void swing(InteractionHand hand) { Minecraft.getInstance().getConnection().send(new ServerboundSwingPacket(hand)); }

    /** a client tick: attack strength recovers; food in the main hand is used for 32 ticks while use is held */
    public void tick(boolean useDown) {
        attackStrengthTicker++;
        if (useItemRemainingTicks > 0) useItemRemainingTicks--;
        else if (useDown && getMainHandItem().has(DataComponents.FOOD)) useItemRemainingTicks = 32;
    }
}
