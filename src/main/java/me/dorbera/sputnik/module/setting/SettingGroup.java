/*
 * Named, ordered container for a module's settings. add returns its argument with its own type, so
 * a setting can be created, registered and assigned to a field in one expression. The expanded
 * flag is fixed at construction.
 */
package me.dorbera.sputnik.module.setting;

import java.util.ArrayList;
import java.util.List;

/**
 * The GUI shows a group's settings while it is expanded.
 */
public class SettingGroup {
    private final String name;
    private final boolean expanded;
    private final List<Setting<?>> settings = new ArrayList<>();

    public SettingGroup(String name, boolean expanded) {
        this.name = name;
        this.expanded = expanded;
    }

    public <S extends Setting<?>> S add(S setting) {
        settings.add(setting);
        return setting;
    }

    public List<Setting<?>> getSettings() { return settings; }
    public String getName() { return name; }
    public boolean isExpanded() { return expanded; }
}
