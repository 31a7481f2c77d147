package me.dorbera.sputnik.ui.hud.elements;

import java.util.List;

import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.ui.hud.TextHudElement;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class SpeedElement extends TextHudElement {

    public SpeedElement() {
        // Starts at the left edge, vertically centred for one line of text.
        int y = (mc.getWindow().getGuiScaledHeight() - mc.font.lineHeight) / 2;
        super("velocidad", 0, y);
    }

    @Override public String getText(float delta, Hud hud) {
        if (mc.player == null) return getPreviewText();

        // Horizontal speed only; y is ignored. For example, x=0.3 and z=0.4 give 0.50.
        float horizontalVelocity = Mth.sqrt((float) (mc.player.getDeltaMovement().x() * mc.player.getDeltaMovement().x())
                + (float) (mc.player.getDeltaMovement().z() * mc.player.getDeltaMovement().z()));

        return String.format("%.2f b/s", horizontalVelocity);
    }

    @Override public String getPreviewText() {
        return "0 b/s";
    }

    @Override public List<Component> getTooltip() {
        return List.of(
                Component.translatable("sputnik.hud.element.speed.name"),
                Component.translatable("sputnik.hud.element.speed.desc")
        );
    }
}
