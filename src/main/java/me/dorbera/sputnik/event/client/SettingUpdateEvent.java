/*
 * Posted by Setting.setValue with the setting that changed, which listeners such as HudRenderer
 * compare by identity.
 */
package me.dorbera.sputnik.event.client;

import com.github.dorbera.neutrino.Event;

import me.dorbera.sputnik.module.setting.Setting;

public class SettingUpdateEvent extends Event {
    private final Setting<?> setting;

    public SettingUpdateEvent(Setting<?> setting) { this.setting = setting; }
    public Setting<?> getSetting() { return setting; }
}
