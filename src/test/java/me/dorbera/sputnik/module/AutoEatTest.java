/*
 * Drives AutoEat tick by tick in the test client. on() enables the module, sets its second setting
 * to 6 and its third to the given stop level, sets hunger to 6 and selects hotbar slot 4. The
 * tests then check what is held, whether the use key is down, and which packet was sent last.
 */
package me.dorbera.sputnik.module;

import static net.minecraft.world.inventory.ClickType.SWAP;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.player.*;
import me.dorbera.sputnik.module.setting.settings.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class AutoEatTest extends GameTest {
    /**
     * Runs n client ticks; an n of 0 or less runs none.
     */
    static void t(int n) { while (n-- > 0) mc.tick(); }
    static void put(int i, Item it) { mc.player.getInventory().setItem(i, new ItemStack(it, 1)); }
    static void food(int n) { mc.player.getFoodData().setFoodLevel(n); }

    static void on(double stop) {
        var s = enable(AutoEat.class).getSettingGroups().get(0).getSettings();
        ((NumberSetting) s.get(1)).setValue(6.0);
        ((NumberSetting) s.get(2)).setValue(stop);
        food(6);
        mc.player.getInventory().setSelectedSlot(4);
    }

    @Test
    void eatsBestFoodUntilStop() {
        on(15);
        put(0, APPLE); put(3, BREAD);
        t(1);
        assertTrue(mc.player.getMainHandItem().is(BREAD));
        food(14);
        t(33); // under the stop level: eats on
        assertEquals(32, mc.player.getUseItemRemainingTicks());
        food(15);
        t(32);
        // At the stop level the use key is still held after these 32 ticks and is released on the
        // next tick.
        assertTrue(mc.options.keyUse.isDown());
        t(1);
        assertFalse(mc.options.keyUse.isDown());
        food(6);
        t(1);
        put(3, STONE); // the stack ran out under the stop level
        food(10);
        t(33);
        assertFalse(mc.options.keyUse.isDown());
    }

    @Test
    void movesFoodToFreeElseSelectedSlot() {
        // Checked on a fresh AutoEat that enable has not touched: only rotten flesh is on in the
        // fourth setting's defaults.
        assertEquals(List.of(ROTTEN_FLESH), ((ListSetting<?>) new AutoEat().getSettingGroups().get(0).getSettings().get(3)).getEnabledOptions());
        // Two runs: free slot 6, and 9, which lies outside the hotbar loop, so every hotbar slot
        // is filled.
        for (int free : new int[] {6, 9}) {
            on(20);
            // The hotbar holds stone, rotten flesh at slot 2 and air at the free slot; the beef at
            // inventory slot 20 is the only other food.
            for (int i = 0; i < 9; i++) put(i, i == 2 ? ROTTEN_FLESH : i == free ? AIR : STONE);
            put(20, COOKED_BEEF);
            t(1);
            // The swap's button is the target hotbar slot: the free slot when there is one,
            // otherwise the selected slot 4. Slot 20 is in the main inventory, so its menu index
            // stays 20.
            assertEquals(new ServerboundContainerClickPacket(0, 20, free > 8 ? 4 : free, SWAP), sent().getLast());
            assertTrue(mc.player.getMainHandItem().is(COOKED_BEEF));
            // enable returns the module that is already on, so toggle turns it off, and the use
            // key must then be released.
            enable(AutoEat.class).toggle();
            assertFalse(mc.options.keyUse.isDown());
        }
    }
}
