// Stand-in for Minecraft's Entity: id, type, position, motion, rotation and riding.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /**
     * A plain static counter, not atomic as in Minecraft.
     */
    private static int nextId = 1;

    private final int id = nextId++;
    private final EntityType<?> type;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean removed;
    private Entity vehicle;
    public boolean horizontalCollision;

    public Entity(EntityType<?> type) { this.type = type; }
    public int getId() { return id; }
    public EntityType<?> getType() { return type; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public Vec3 getEyePosition() { return position.add(0, type.height * 0.85, 0); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public Entity getVehicle() { return vehicle; }
    /**
     * Always true here, unlike Minecraft, which sets it from collision during movement.
     */
    public boolean onGround() { return true; }
    public boolean isAlive() { return !removed; }
    public boolean is(Entity other) { return this == other; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    /**
     * Only sets the vehicle, with no passenger list or checks, unlike Minecraft.
     */
    public void startRiding(Entity vehicle) { this.vehicle = vehicle; }
    public void discard() { removed = true; }

    public AABB getBoundingBox() {
        double r = type.width / 2;
        return new AABB(getX() - r, getY(), getZ() - r, getX() + r, getY() + type.height, getZ() + r);
    }

    public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
    @Override public String toString() { return type + " #" + id + " at " + position; }
}
