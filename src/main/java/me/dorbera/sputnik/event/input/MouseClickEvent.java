package me.dorbera.sputnik.event.input;

import com.github.dorbera.neutrino.Event;

/**
 * Cancelling it stops the click from reaching the game.
 */
public class MouseClickEvent extends Event {
    private final int button;
    private final int action;

    public MouseClickEvent(int button, int action) {
        this.button = button;
        this.action = action;
    }

    public int getButton() { return button; }
    public int getAction() { return action; }
}
