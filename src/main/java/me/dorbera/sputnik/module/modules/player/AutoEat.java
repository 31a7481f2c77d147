/*
 * Eats automatically once the food level falls to a threshold. Each tick it picks the most
 * nourishing food that is not blacklisted, selects it in the hotbar or moves it there, and holds
 * the use key. It keeps eating until the stop level is reached or the hand no longer holds food.
 * The eating flag links onTick, startEating and stopEating, and onDisable releases the key if it
 * is still held. The blacklist offers the food items gathered by the holder mixin, with items that
 * apply harmful effects preselected.
 */
package me.dorbera.sputnik.module.modules.player;

import java.util.Comparator;
import java.util.List;

import me.dorbera.sputnik.module.Category;
import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.setting.settings.ListSetting;
import me.dorbera.sputnik.module.setting.settings.NumberSetting;
import me.dorbera.sputnik.util.InventoryUtil;
import me.dorbera.sputnik.util.Lists;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class AutoEat extends Module {
    /**
     * Compared with <=, so at 6 eating starts at food level 6 or below.
     */
    private final NumberSetting hunger = sgGeneral.add(new NumberSetting("hambre", "cuánta hambre es necesaria para comer (puntos de comida)", 6.0, 0.0, 19.0, 1.0));
    private final NumberSetting whenToStop = sgGeneral.add(new NumberSetting("cuándo parar", "cuántos puntos de comida hace falta tener para parar de comer", 20.0, 1.0, 20.0, 1.0));

    /**
     * Defaults come from Lists.allFalseExcept with isBad as the predicate; entries enabled here
     * are dropped from the candidates in onTick.
     */
    private final ListSetting<Item> blacklist = sgGeneral.add(new ListSetting<>("lista negra", "alimentos a NO comer", () -> Lists.foodList, () -> Lists.allFalseExcept(Lists.foodList, this::isBad), () -> Lists.foodNames));
    private boolean eating;

    public AutoEat() {
        super("puto gordo", "come aut/omáticamente al tener hambre", Category.PLAYER);
    }

    @Override
    public void onDisable() {
        // Without this the use key would stay held after the module turns off.
        if (eating) stopEating();
        super.onDisable();
    }

    @Override
    public void onTick() {
        if (mc.player == null) return;

        // while the item is still in use, wait. Once use ends, the key is released at the stop
        // threshold or when no food is left in hand; otherwise this falls through and keeps eating.
        if (eating) {
            if (mc.player.getUseItemRemainingTicks() > 0) return;
            // stopEating does not return, so if the level is still at or below the hunger
            // threshold, the block below starts eating again in the same tick.
            if (mc.player.getFoodData().getFoodLevel() >= whenToStop.getIntValue() || !mc.player.getMainHandItem().has(DataComponents.FOOD)) stopEating();
        }

        if (mc.player.getFoodData().getFoodLevel() <= hunger.getIntValue()) {
            // Matches on the item's default components, not on the stack's own.
            List<ItemStack> sorted = InventoryUtil.findAllStacks(s -> s.getItem().components().get(DataComponents.FOOD) != null);

            // Highest nutrition first, so the first entry is the best food.
            sorted.sort(Comparator.comparingInt((ItemStack s) -> s.getItem().components().get(DataComponents.FOOD).nutrition()).reversed());

            sorted.removeIf(s -> blacklist.isEnabled(s.getItem()));
            if (sorted.isEmpty()) return;

            boolean inHotbar = false;
            for (ItemStack stack : sorted) {
                // Identity comparison finds this exact stack's slot, not just any equal stack.
                int slot = InventoryUtil.findSlot(s -> stack == s);
                // Hotbar food wins over better food in the main inventory, because the loop stops
                // at the first candidate already in the hotbar.
                if (Inventory.isHotbarSlot(slot)) {
                    mc.player.getInventory().setSelectedSlot(slot);
                    inHotbar = true;
                    break;
                }
            }
            // no food in the hotbar: the best stack goes to a free hotbar slot, or over the selected
            // slot when none is free.
            if (!inHotbar) {
                int free = mc.player.getInventory().getFreeSlot();
                // When there is no free slot, or the free slot is outside the hotbar, the food
                // replaces whatever sits in the selected slot.
                InventoryUtil.move(InventoryUtil.findSlot(s -> s == sorted.getFirst()), Inventory.isHotbarSlot(free) ? free : mc.player.getInventory().getSelectedSlot());
                // In the overwrite case the selection is already on the target slot.
                if (Inventory.isHotbarSlot(free)) mc.player.getInventory().setSelectedSlot(free);
            }

            startEating();
        }
    }

    private void startEating() {
        eating = true;
        // Holding the key lets the game's normal use handling do the eating.
        mc.options.keyUse.setDown(true);
    }

    private void stopEating() {
        eating = false;
        mc.options.keyUse.setDown(false);
    }

    // an item is bad if eating it applies any non-beneficial effect
    private boolean isBad(Item item) {
        Consumable consumable = item.components().get(DataComponents.CONSUMABLE);
        if (consumable == null) return false;

        // True when any consume effect applies a status effect that is not beneficial; items
        // without a consumable component count as fine.
        return consumable.onConsumeEffects().stream().anyMatch(effect -> effect instanceof ApplyStatusEffectsConsumeEffect applyEffects && applyEffects.effects().stream().anyMatch(mobEffectInstance -> !mobEffectInstance.getEffect().value().isBeneficial()));
    }
}
