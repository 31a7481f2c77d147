/*
 * Builds the fixed module list once and publishes itself through INSTANCE. Subscribed by Sputnik,
 * it forwards each TickEvent to onTick on every enabled module, in list order. Class lookup
 * returns the first module that is an instance of the type, or null.
 */
package me.dorbera.sputnik.module;

import com.github.dorbera.neutrino.EventListener;

import java.util.List;

import me.dorbera.sputnik.event.client.TickEvent;
import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.module.modules.combat.KillAura;
import me.dorbera.sputnik.module.modules.movement.ItemMagnet;
import me.dorbera.sputnik.module.modules.network.PacketLogger;
import me.dorbera.sputnik.module.modules.player.AutoEat;
import me.dorbera.sputnik.module.modules.render.Stylish;
import me.dorbera.sputnik.module.modules.world.AutoMine;

public class ModuleManager {
    public static ModuleManager INSTANCE;

    private final List<Module> modules;

    public ModuleManager() {
        INSTANCE = this;
        // List.of makes the list unmodifiable. Hud toggles itself on in its own constructor, so it
        // is already enabled once this line finishes.
        modules = List.of(new AutoEat(), new Stylish(), new AutoMine(), new KillAura(), new ItemMagnet(), new PacketLogger(), new Hud());
    }

    public List<Module> getModules() { return modules; }

    public <T extends Module> T getModuleByClass(Class<T> type) {
        for (Module module : modules) {
            if (type.isInstance(module)) return type.cast(module);
        }
        return null;
    }

    @EventListener
    private void onTick(TickEvent event) {
        for (Module module : modules) {
            if (module.isEnabled()) module.onTick();
        }
    }
}
