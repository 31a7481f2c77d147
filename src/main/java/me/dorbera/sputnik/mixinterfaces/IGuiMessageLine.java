package me.dorbera.sputnik.mixinterfaces;

public interface IGuiMessageLine extends IGuiMessage {
    public boolean sputnik$isStartOfEntry();
    public void sputnik$setStartOfEntry(boolean state);
}
