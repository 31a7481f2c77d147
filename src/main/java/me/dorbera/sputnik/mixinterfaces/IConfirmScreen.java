package me.dorbera.sputnik.mixinterfaces;

public interface IConfirmScreen {
    void sputnik$setBypassAction(Runnable bypassAction);
}
