// Stand-in for the neutrino event bus library (not served): an event that listeners may cancel.
package com.github.dorbera.neutrino;

public class Event {
    private boolean cancelled;

    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
}
