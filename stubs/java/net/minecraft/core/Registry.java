// Stand-in for Minecraft's registries: values by id, each held by a Holder.Reference.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.resources.Identifier;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> keys = new HashMap<>();
    private final Map<T, Holder.Reference<T>> holders = new LinkedHashMap<>();

    public <V extends T> V register(String path, V value) {
        Identifier id = Identifier.withDefaultNamespace(path);
        Holder.Reference<T> holder = new Holder.Reference<>();
        holder.bindValue(value);
        byId.put(id, value);
        keys.put(value, id);
        holders.put(value, holder);
        return value;
    }

    /** binds each entry's components to its holder, as the game does when the registries freeze */
    public void bindComponents(Function<T, DataComponentMap> components) {
        holders.forEach((value, holder) -> holder.bindComponents(components.apply(value)));
    }

    public Identifier getKey(T value) { return keys.get(value); }
    public T getValue(Identifier id) { return byId.get(id); }
    public Stream<T> stream() { return byId.values().stream(); }
}
