/*
 * Base for toggleable features. Each has a name, description, category and ordered setting groups,
 * starting with a general group that holds a flag for the active-module list. Toggling flips the
 * enabled flag, then joins or leaves the bus and calls the matching hook; ModuleManager calls
 * onTick separately for enabled modules.
 */
package me.dorbera.sputnik.module;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.module.setting.SettingGroup;
import me.dorbera.sputnik.module.setting.settings.BooleanSetting;
import me.dorbera.sputnik.util.Colors;
import me.dorbera.sputnik.util.I18nUtil;

import net.minecraft.client.Minecraft;

/**
 * An enabled module is subscribed to the event bus, so its @EventListener methods only fire while
 * it is on.
 */
public abstract class Module {
    protected static final Minecraft mc = Minecraft.getInstance();

    private final String name;
    private final String description;
    private final Category category;
    private final List<SettingGroup> settingGroups = new ArrayList<>();
    /**
     * Field initialisers run in declaration order, so settingGroups must stay above this line or
     * addSg would add to null. Subclass setting fields initialise after these, so general's own
     * entry comes first in its group.
     */
    protected final SettingGroup sgGeneral = addSg(new SettingGroup("general", true));
    private final BooleanSetting visible = sgGeneral.add(new BooleanSetting("mostrar", "mostrar el módulo en la lista de módulos activos", true));
    private boolean enabled;

    public Module(String name, String description, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    protected SettingGroup addSg(SettingGroup group) {
        settingGroups.add(group);
        return group;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void onTick() {
    }

    public void toggle() {
        // Subscribing comes before onEnable, so events posted inside onEnable already reach the
        // module; on disable, unsubscribing comes first.
        enabled = !enabled;
        if (enabled) {
            Sputnik.EVENT_BUS.subscribe(this);
            onEnable();
        } else {
            Sputnik.EVENT_BUS.unsubscribe(this);
            onDisable();
        }
    }

    public boolean isEnabled() { return enabled; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public Category getCategory() { return category; }
    public List<SettingGroup> getSettingGroups() { return settingGroups; }
    /**
     * Builds a translation key from the name with spaces removed, e.g. "hud" gives
     * sputnik.module.hud.name, and falls back to the raw name.
     */
    public String getDisplayName() { return I18nUtil.orElse("sputnik.module." + name.replace(" ", "") + ".name", name); }
    public boolean isVisible() { return visible.getValue(); }
    public Color getArraylistColor() { return Colors.mainColor; }
}
