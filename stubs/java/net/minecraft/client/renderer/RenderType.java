// Stand-in for Minecraft's RenderType: the two kinds of lines (depth-tested or seen through blocks).
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType LINES = new RenderType("lines");
    private static final RenderType LINES_SEE_THROUGH = new RenderType("lines_see_through");

    public static RenderType lines() { return LINES; }
    public static RenderType linesSeeThrough() { return LINES_SEE_THROUGH; }
}
