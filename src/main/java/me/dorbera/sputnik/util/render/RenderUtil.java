/*
 * Draws block-shape wireframes into the game's shared buffer source. The caller's pose stack
 * supplies the view transform, and each vertex is made relative to the camera before it is added.
 */
package me.dorbera.sputnik.util.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RenderUtil {
    private static final Minecraft mc = Minecraft.getInstance();

    /**
     * One line per edge of the shape, placed at the block relative to the camera. With seeThrough
     * the lines are not hidden behind blocks.
     */
    public static void drawVoxelShapeOutline(PoseStack matrices, VoxelShape shape, BlockPos pos, Color color, float lineWidth, boolean seeThrough) {
        Vec3 camera = mc.gameRenderer.getMainCamera().getPosition();
        // Both render types come from the same buffer source, so the lines are drawn when that
        // source is flushed; the see-through type draws over blocks in front.
        VertexConsumer lines = mc.renderBuffers().bufferSource().getBuffer(seeThrough ? RenderType.linesSeeThrough() : RenderType.lines());
        PoseStack.Pose pose = matrices.last();
        // Shape edges are in block-local coordinates. Subtracting the camera position in double
        // precision first keeps the offsets small before the float cast: block x 100 with the
        // camera at x 98.5 gives 1.5.
        double ox = pos.getX() - camera.x, oy = pos.getY() - camera.y, oz = pos.getZ() - camera.z;
        shape.forAllEdges((x1, y1, z1, x2, y2, z2) -> {
            // Each edge adds two vertices, one for each end, with the same colour and width.
            lines.addVertex(pose, (float) (x1 + ox), (float) (y1 + oy), (float) (z1 + oz)).setColor(color.getRGB()).setLineWidth(lineWidth);
            lines.addVertex(pose, (float) (x2 + ox), (float) (y2 + oy), (float) (z2 + oz)).setColor(color.getRGB()).setLineWidth(lineWidth);
        });
    }
}
