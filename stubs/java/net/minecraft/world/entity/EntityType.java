// Stand-in for Minecraft's EntityType: an id and the size of its bounding box.
package net.minecraft.world.entity;

import static net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE;

import net.minecraft.world.entity.item.ItemEntity;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = ENTITY_TYPE.register("player", new EntityType<>(0.6f, 1.8f));
    public static final EntityType<ItemEntity> ITEM = ENTITY_TYPE.register("item", new EntityType<>(0.25f, 0.25f));
    public static final EntityType<Entity> ZOMBIE = ENTITY_TYPE.register("zombie", new EntityType<>(0.6f, 1.95f));
    public static final EntityType<Entity> SKELETON = ENTITY_TYPE.register("skeleton", new EntityType<>(0.6f, 1.99f));
    public static final EntityType<Entity> CREEPER = ENTITY_TYPE.register("creeper", new EntityType<>(0.6f, 1.7f));
    public static final EntityType<Entity> COW = ENTITY_TYPE.register("cow", new EntityType<>(0.9f, 1.4f));
    public static final EntityType<Entity> PIG = ENTITY_TYPE.register("pig", new EntityType<>(0.9f, 0.9f));
    public static final EntityType<Entity> VILLAGER = ENTITY_TYPE.register("villager", new EntityType<>(0.6f, 1.95f));

    final float width, height;

    /**
     * Holds only a size; Minecraft's EntityType also carries a factory, category and other
     * settings.
     */
    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public String getDescriptionId() { return "entity." + ENTITY_TYPE.getKey(this).toLanguageKey(); }
    @Override public String toString() { return String.valueOf(ENTITY_TYPE.getKey(this)); }
}
