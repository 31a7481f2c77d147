// Stand-in for Minecraft's render submission queue (nothing is submitted in the stand-in).
package net.minecraft.client.renderer;

public interface SubmitNodeCollector {
}
