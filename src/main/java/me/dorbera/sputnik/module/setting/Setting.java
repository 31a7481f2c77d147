/*
 * Generic base for module options, holding a current and default value, a visibility predicate and
 * one optional update callback. Each setValue stores the value, posts a SettingUpdateEvent, then
 * calls the callback. Subclasses that adjust values must therefore do so before calling
 * super.setValue, as NumberSetting does.
 */
package me.dorbera.sputnik.module.setting;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import me.dorbera.sputnik.Sputnik;
import me.dorbera.sputnik.event.client.SettingUpdateEvent;

public abstract class Setting<T> {
    protected final String name;
    protected final String description;
    protected T defaultValue;
    protected T value;
    protected Consumer<T> updateListener;
    private BooleanSupplier visible = () -> true;

    protected Setting(String name, String description, T defaultValue) {
        this.name = name;
        this.description = description;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public T getValue() { return value; }

    public void setValue(T value) {
        this.value = value;
        fireUpdateEvent();
        if (updateListener != null) updateListener.accept(value);
    }

    public void setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; }
    /**
     * Replaces any earlier listener rather than adding one, so only the last callback set runs.
     */
    public void onUpdate(Consumer<T> listener) { this.updateListener = listener; }
    protected void fireUpdateEvent() { Sputnik.EVENT_BUS.post(new SettingUpdateEvent(this)); }
    /**
     * The boolean is captured once, so this form stays fixed; the supplier overload suits
     * visibility that depends on other state.
     */
    public <S extends Setting<?>> S visibility(boolean visible) { return visibility(() -> visible); }

    @SuppressWarnings("unchecked")
    public <S extends Setting<?>> S visibility(BooleanSupplier visible) {
        // The unchecked cast lets calls chain inside field initialisers. If the caller's target
        // type differs from this setting's class, a ClassCastException follows at the assignment.
        this.visible = visible;
        return (S) this;
    }

    public boolean isVisible() { return visible.getAsBoolean(); }
    public String getName() { return name; }
    public String getDescription() { return description; }
}
