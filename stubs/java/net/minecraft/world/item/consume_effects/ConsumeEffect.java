// Stand-in for Minecraft's consume effects.
package net.minecraft.world.item.consume_effects;

public interface ConsumeEffect {
}
