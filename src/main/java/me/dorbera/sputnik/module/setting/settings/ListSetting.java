package me.dorbera.sputnik.module.setting.settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import me.dorbera.sputnik.module.setting.Setting;
import me.dorbera.sputnik.util.I18nUtil;

/**
 * Maps each option to an enabled flag. Options come either eagerly from the constructor or from
 * suppliers that run once, on the first access.
 */
public class ListSetting<T> extends Setting<Map<T, Boolean>> {
    private List<T> options;
    private Map<T, String> displayNames = null;
    private final Supplier<List<T>> optionsSupplier;
    private final Supplier<Map<T, Boolean>> initialValuesSupplier;
    private final Supplier<Map<T, String>> displayNamesSupplier;
    private boolean resolved;

    public ListSetting(String name, String description, List<T> options, Map<T, Boolean> initialValues) {
        super(name, description, new HashMap<>());
        this.optionsSupplier = null;
        this.initialValuesSupplier = null;
        this.displayNamesSupplier = null;
        this.resolved = true;
        this.options = new ArrayList<>(options);

        defaultValue = new HashMap<>();
        for (T option : options) {
            // Options missing from initialValues start disabled, and so do all options when
            // initialValues is null.
            boolean enabled = initialValues != null && initialValues.getOrDefault(option, false);
            defaultValue.put(option, enabled);
        }
        value = new HashMap<>(defaultValue);
    }

    public ListSetting(String name, String description, List<T> options, Map<T, Boolean> initialValues, Map<T, String> displayNames) {
        this(name, description, options, initialValues);
        this.displayNames = displayNames;
    }

    public ListSetting(String name, String description, Supplier<List<T>> optionsSupplier, Supplier<Map<T, Boolean>> initialValuesSupplier, Supplier<Map<T, String>> displayNamesSupplier) {
        super(name, description, new HashMap<>());
        this.optionsSupplier = optionsSupplier;
        this.initialValuesSupplier = initialValuesSupplier;
        this.displayNamesSupplier = displayNamesSupplier;
        this.resolved = false;
        this.options = new ArrayList<>();
        this.defaultValue = new HashMap<>();
        this.value = new HashMap<>();
    }

    /**
     * The eager constructors set resolved to true, so this only ever does work for the supplier
     * constructor. The flag is set before the suppliers run, so a nested call returns at once
     * instead of recursing.
     */
    private void resolveIfNeeded() {
        if (resolved || optionsSupplier == null) return;
        resolved = true;

        List<T> resolvedOptions = optionsSupplier.get();
        // A null options list from the supplier gives a setting with no options.
        if (resolvedOptions == null) resolvedOptions = new ArrayList<>();
        Map<T, Boolean> resolvedInitial = initialValuesSupplier != null ? initialValuesSupplier.get() : null;
        Map<T, Boolean> previousValue = value;

        this.options = new ArrayList<>(resolvedOptions);
        this.defaultValue = new HashMap<>();
        for (T option : resolvedOptions) {
            boolean enabled = resolvedInitial != null && resolvedInitial.getOrDefault(option, false);
            defaultValue.put(option, enabled);
        }
        this.value = new HashMap<>(defaultValue);

        // Flags already held are carried over, but only for keys that are among the resolved
        // options; any other keys are dropped.
        if (previousValue != null) {
            for (Map.Entry<T, Boolean> entry : previousValue.entrySet()) {
                if (value.containsKey(entry.getKey())) {
                    value.put(entry.getKey(), entry.getValue());
                }
            }
        }

        if (displayNamesSupplier != null) {
            displayNames = displayNamesSupplier.get();
        }
    }

    public boolean isEnabled(T option) {
        resolveIfNeeded();
        return value.getOrDefault(option, false);
    }

    public void setEnabled(T option, boolean enabled) {
        resolveIfNeeded();
        // Unknown options are ignored. Nothing fires when the flag already has the requested
        // value.
        if (value.containsKey(option) && value.get(option) != enabled) {
            value.put(option, enabled);
            fireUpdateEvent();
            // The listener receives a copy, so changing it does not touch the stored map.
            if (updateListener != null) updateListener.accept(new HashMap<>(value));
        }
    }

    public void toggle(T option) {
        setEnabled(option, !isEnabled(option));
    }

    public Map<T, Boolean> getValues() {
        resolveIfNeeded();
        return new HashMap<>(value);
    }

    @Override
    public void setValue(Map<T, Boolean> values) {
        resolveIfNeeded();
        // An equal map skips super.setValue entirely.
        if (!value.equals(values)) {
            super.setValue(values);
        }
    }

    @Override
    public void setDefaultValue(Map<T, Boolean> values) {
        resolveIfNeeded();
        // The contents are replaced in place, so the same map object stays in use.
        defaultValue.clear();
        defaultValue.putAll(values);
    }

    public Map<String, Boolean> getConfigValues() {
        resolveIfNeeded();
        Map<String, Boolean> configValues = new HashMap<>();
        for (T option : options) {
            // Keys are display names where they exist. Two options that share a name collapse into
            // one entry.
            configValues.put(getConfigName(option), value.getOrDefault(option, false));
        }
        return configValues;
    }

    public void addOption(T option, boolean isDefault, String displayName) {
        resolveIfNeeded();
        // Duplicates are not checked. Adding an existing option lists it twice in options, while
        // the maps keep one entry with the new default.
        options.add(option);
        defaultValue.put(option, isDefault);
        value.put(option, isDefault);
        // The display name is kept only when a display-name map already exists.
        if (displayNames != null) {
            displayNames.put(option, displayName);
        }
    }

    public void setAll(boolean enabled) {
        resolveIfNeeded();
        for (T option : options) {
            value.put(option, enabled);
        }
        // Unlike setEnabled, this fires even when no flag changed.
        fireUpdateEvent();
        if (updateListener != null) updateListener.accept(new HashMap<>(value));
    }

    public List<T> getOptions() {
        resolveIfNeeded();
        return Collections.unmodifiableList(options);
    }

    public List<T> getEnabledOptions() {
        resolveIfNeeded();
        List<T> enabledOptions = new ArrayList<>();
        for (T option : options) {
            if (isEnabled(option)) {
                enabledOptions.add(option);
            }
        }
        return enabledOptions;
    }

    public Map<T, String> getDisplayNames() {
        resolveIfNeeded();
        // Returns null when no names were given, and a copy otherwise.
        return displayNames != null ? new HashMap<>(displayNames) : null;
    }

    public String getConfigName(T key) {
        resolveIfNeeded();
        if (displayNames != null && displayNames.containsKey(key)) {
            return displayNames.get(key);
        }
        // A null key falls back to "?".
        return key != null ? key.toString() : "?";
    }

    public String getDisplayName(T key) {
        String name = getConfigName(key);
        return I18nUtil.orElse(name, name);
    }
}
