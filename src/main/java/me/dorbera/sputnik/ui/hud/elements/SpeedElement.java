package me.dorbera.sputnik.ui.hud.elements;

import java.util.List;

import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.ui.hud.TextHudElement;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class SpeedElement extends TextHudElement {
    public SpeedElement() {
        // Starts at the left edge, centred vertically for the window size at construction time.
        super("velocidad", 0, centeredY());
    }

    private static int centeredY() {
        Minecraft mc = Minecraft.getInstance();
        return (mc.getWindow().getGuiScaledHeight() - mc.font.lineHeight) / 2;
    }

    @Override
    public String getText(float delta, Hud hud) {
        if (mc.player == null) return getPreviewText();

        String unit = hud.speedUnit.getValue().getSymbol();

        // Uses horizontal movement only, so jumping and falling do not count. The value is per
        // tick.
        float speed = Mth.sqrt((float) (mc.player.getDeltaMovement().x() * mc.player.getDeltaMovement().x())
            + (float) (mc.player.getDeltaMovement().z() * mc.player.getDeltaMovement().z()));

        if (hud.speedUnit.is(Hud.SpeedUnits.BPS)) {
            // There are 20 ticks per second, so 0.28 per tick gives 5.6 b/s.
            speed *= 20f;
        } else if (hud.speedUnit.is(Hud.SpeedUnits.KBPH)) {
            // Multiplies by 3600/1000, so 5.6 b/s gives 20.16. Any other unit shows the raw
            // per-tick value.
            speed = speed * 20f * 3600f / 1000f;
        }

        return String.format("%.2f %s", speed, unit);
    }

    @Override
    public String getPreviewText() {
        return "0 b/s";
    }

    @Override
    public List<Component> getTooltip() {
        return List.of(Component.translatable("sputnik.hud.elementos.velocidad.name"), Component.translatable("sputnik.hud.elementos.velocidad.desc"));
    }
}
