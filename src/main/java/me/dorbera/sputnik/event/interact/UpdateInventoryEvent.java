package me.dorbera.sputnik.event.interact;

import com.github.dorbera.neutrino.Event;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class UpdateInventoryEvent extends Event {
    private final List<ItemStack> prev;
    public UpdateInventoryEvent(List<ItemStack> prev) {
        this.prev = prev;
    }

    public List<ItemStack> getPrev() {
        return prev;
    }
}
