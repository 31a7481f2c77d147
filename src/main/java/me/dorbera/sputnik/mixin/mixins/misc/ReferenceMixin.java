/*
 * Records each item whose registry holder ends up with a food component after component binding,
 * adding it to the shared Lists.foodList and mapping it to its name key in Lists.foodNames;
 * AutoEat's blacklist setting reads both.
 */
package me.dorbera.sputnik.mixin.mixins.misc;

import me.dorbera.sputnik.util.Lists;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Holder.Reference.class)
public abstract class ReferenceMixin<T> {
    @Shadow private @Nullable DataComponentMap components;
    @Shadow private @Nullable T value;

    @Inject(method = "bindComponents", at = @At("TAIL"))
    private void onBindComponents(DataComponentMap components, CallbackInfo ci) {
        // Reads the holder's own field after binding rather than the parameter; holders with no
        // components or no food component are skipped.
        if (this.components == null || !this.components.has(DataComponents.FOOD)) return;

        if (this.value instanceof Item item) {
            Lists.foodList.add(item);
            // The name is the item's registry key in language-key form, so a key like
            // minecraft:apple becomes minecraft.apple.
            Lists.foodNames.put(item, BuiltInRegistries.ITEM.getKey(item).toLanguageKey());
        }
    }
}
