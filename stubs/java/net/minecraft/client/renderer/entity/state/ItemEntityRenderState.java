// Stand-in for Minecraft's dropped-item render state.
package net.minecraft.client.renderer.entity.state;

public class ItemEntityRenderState extends EntityRenderState {
}
