// Stand-in for Minecraft's MultiPlayerGameMode: turns the player's actions into packets.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public interface PredictiveAction {
        Packet<?> predict(int sequence);
    }

    private final Minecraft minecraft;
    private int sequence;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /** sends the packet built with the next prediction sequence */
    public void startPrediction(ClientLevel level, PredictiveAction action) {
        minecraft.getConnection().send(action.predict(++sequence));
    }

    public void startDestroyBlock(BlockPos pos, Direction direction) {
        // No checks on block, range or game mode: the start packet is always sent, where
        // Minecraft's startDestroyBlock checks first.
        startPrediction(minecraft.level, seq -> new ServerboundPlayerActionPacket(ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, pos, direction, seq));
    }

    public void attack(LocalPlayer player, Entity target) {
        minecraft.getConnection().send(new ServerboundInteractPacket(target.getId(), true));
        player.resetAttackStrengthTicker();
    }

    /** SWAP exchanges the menu slot with hotbar slot button, as the client predicts */
    public void handleInventoryMouseClick(int containerId, int slot, int button, ClickType clickType, LocalPlayer player) {
        // Only SWAP changes the local inventory here; Minecraft's client applies every click type
        // to the menu before sending.
        if (clickType == ClickType.SWAP) {
            Inventory inventory = player.getInventory();
            int from = InventoryMenu.toInventorySlot(slot);
            ItemStack moved = inventory.getItem(from);
            inventory.setItem(from, inventory.getItem(button));
            inventory.setItem(button, moved);
            inventory.setChanged();
        }
        minecraft.getConnection().send(new ServerboundContainerClickPacket(containerId, slot, button, clickType));
    }
}
