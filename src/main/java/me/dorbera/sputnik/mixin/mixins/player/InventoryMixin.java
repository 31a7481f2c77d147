package me.dorbera.sputnik.mixin.mixins.player;

import java.util.List;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.interact.UpdateInventoryEvent;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Inventory.class)
public abstract class InventoryMixin {
    @Shadow
    @Final
    private NonNullList<ItemStack> items;

    // the contents at the last change, which the event hands on as the previous ones
    @Unique
    private List<ItemStack> prev;

    @Inject(method = "setChanged", at = @At("HEAD"))
    private void onChange(CallbackInfo ci) {
        Sputnik.EVENT_BUS.post(new UpdateInventoryEvent(prev));
    }

    @Inject(method = {"<init>", "setChanged"}, at = @At("RETURN"))
    private void snapshot(CallbackInfo ci) {
        prev = items.stream().map(ItemStack::copy).toList();
    }
}
