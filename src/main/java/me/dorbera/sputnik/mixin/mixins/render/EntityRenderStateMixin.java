package me.dorbera.sputnik.mixin.mixins.render;

import me.dorbera.sputnik.mixinterfaces.IEntityRenderState;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(EntityRenderState.class)
public abstract class EntityRenderStateMixin implements IEntityRenderState {
    @Unique
    private Entity entity;

    @Override
    public @Nullable Entity sputnik$getEntity() {
        return this.entity;
    }

    @Override
    public void sputnik$setEntity(Entity entity) {
        this.entity = entity;
    }
}
