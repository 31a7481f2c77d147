// Stand-in for Minecraft's Holder: a registry entry whose value and components are bound later.
package net.minecraft.core;

import net.minecraft.core.component.DataComponentMap;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return () -> value; }

    class Reference<T> implements Holder<T> {
        private DataComponentMap components;
        private T value;

        void bindValue(T value) { this.value = value; }

        /** called for every item when the registries bootstrap */
        void bindComponents(DataComponentMap components) { this.components = components; }
        @Override public T value() { return value; }
    }
}
