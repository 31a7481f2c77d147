/*
 * Posts a RenderHudEvent at the tail of the HUD render. Anything listeners draw then lands above
 * the vanilla HUD, using the same graphics target and partial-tick delta.
 */
package me.dorbera.sputnik.mixin.mixins.render;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.render.RenderHudEvent;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {
    @Inject(method = "render", at = @At("TAIL"))
    private void onRender(GuiGraphicsExtractor gui, float delta, CallbackInfo ci) {
        Sputnik.EVENT_BUS.post(new RenderHudEvent(gui, delta));
    }
}
