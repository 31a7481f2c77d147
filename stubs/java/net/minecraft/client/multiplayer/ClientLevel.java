// Stand-in for Minecraft's ClientLevel: the blocks and entities the server has sent.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    public class LevelEntityGetter {
        public Iterable<Entity> getAll() {
            // Dead entities leave the list only when getAll runs, and callers get a snapshot;
            // Minecraft's getter does not change entity storage when read.
            entities.removeIf(e -> !e.isAlive());
            return List.copyOf(entities);
        }
    }

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    public LevelEntityGetter getEntities() { return new LevelEntityGetter(); }
    public void addEntity(Entity entity) { entities.add(entity); }
    public boolean isTickingEntity(Entity entity) { return entity.isAlive() && entities.contains(entity); }
}
