/*
 * Empty marker event that MinecraftMixin posts at the start of every client tick.
 */
package me.dorbera.sputnik.event.client;

import com.github.dorbera.neutrino.Event;

public class TickEvent extends Event {
}
