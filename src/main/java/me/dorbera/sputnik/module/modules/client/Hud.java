/*
 * Client module holding the HUD options: text shadow, speed unit and a custom image path.
 * HudRenderer reads these public settings and draws elements only while this module is enabled.
 */
package me.dorbera.sputnik.module.modules.client;

import me.dorbera.sputnik.module.Category;
import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.setting.settings.BooleanSetting;
import me.dorbera.sputnik.module.setting.settings.EnumSetting;
import me.dorbera.sputnik.module.setting.settings.FileSetting;

/**
 * The HUD elements are drawn while this module is enabled; it starts enabled.
 */
public class Hud extends Module {
    public final BooleanSetting shadow = sgGeneral.add(new BooleanSetting("sombra", "dibuja el texto del hud con sombra", true));
    public final EnumSetting<SpeedUnits> speedUnit = sgGeneral.add(new EnumSetting<>("unidad de velocidad", "en qué unidad mostrar la velocidad", SpeedUnits.class, SpeedUnits.BPS));
    public final FileSetting customImagePath = sgGeneral.add(new FileSetting("imagen", "ruta de la imagen personalizada (png)", ""));

    public Hud() {
        super("hud", "muestra los elementos del hud", Category.CLIENT);
        // Runs after the field initialisers, so all settings exist when the module subscribes to
        // the bus.
        toggle();
    }

    public enum SpeedUnits {
        BPS("b/s"),
        KBPH("km/h"),
        BPT("b/tick");

        private final String symbol;

        SpeedUnits(String symbol) { this.symbol = symbol; }
        public String getSymbol() { return symbol; }
        @Override public String toString() { return symbol; }
    }
}
