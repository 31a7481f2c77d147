/*
 * Carries the raw GLFW key code and action (press, release or repeat) that KeyboardHandlerMixin
 * posts for each key callback.
 */
package me.dorbera.sputnik.event.input;

import com.github.dorbera.neutrino.Event;

public class KeyEvent extends Event {
    private final int key;
    private final int action;

    public KeyEvent(int key, int action) {
        this.key = key;
        this.action = action;
    }

    public int getKey() { return key; }
    public int getAction() { return action; }
}
