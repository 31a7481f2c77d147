/*
 * Module categories whose toString gives a lowercase Spanish display label instead of the constant
 * name.
 */
package me.dorbera.sputnik.module;

public enum Category {
    COMBAT("combate"),
    MOVEMENT("movimiento"),
    PLAYER("jugador"),
    RENDER("render"),
    WORLD("mundo"),
    NETWORK("red"),
    CLIENT("cliente");

    private final String name;

    Category(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
