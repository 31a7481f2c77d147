// Stand-in for Minecraft's VertexConsumer: records line vertices, two per line.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * Stores every vertex in a list for inspection, unlike Minecraft's VertexConsumer, which is an
 * interface.
 */
public class VertexConsumer {
    public static class Vertex {
        public final Vector3f position;
        public int color;
        public float lineWidth;

        Vertex(Vector3f position) { this.position = position; }
        @Override public String toString() { return String.format("(%.2f, %.2f, %.2f)", position.x, position.y, position.z); }
    }

    public final List<Vertex> vertices = new ArrayList<>();

    public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        vertices.add(new Vertex(pose.pose().transformPosition(x, y, z, new Vector3f())));
        return this;
    }

    public VertexConsumer setColor(int argb) {
        vertices.getLast().color = argb;
        return this;
    }

    public VertexConsumer setLineWidth(float width) {
        vertices.getLast().lineWidth = width;
        return this;
    }
}
