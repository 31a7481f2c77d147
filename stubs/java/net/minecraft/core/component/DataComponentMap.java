// Stand-in for Minecraft's DataComponentMap: typed components of an item.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public class DataComponentMap {
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public static DataComponentMap of() { return new DataComponentMap(); }

    /**
     * Mutates this map in place, unlike Minecraft's immutable DataComponentMap, built through a
     * builder.
     */
    public <T> DataComponentMap with(DataComponentType<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }
}
