/*
 * Lets the player queue blocks with a left click and mines them automatically by sending
 * start-break and stop-break packets for each one. A click on a block is cancelled and, depending
 * on the selection mode, queues one block, every block in a box between two clicked corners, or a
 * flood-filled region of connected blocks of the same type. Each tick drops queued blocks that
 * have become air or are blacklisted, then sends packets again for any block whose retry delay has
 * passed. The render event outlines queued blocks and the pending box corner. The outgoing-packet
 * counter that the limiter checks is reset every 20 ticks by onTick.
 */
package me.dorbera.sputnik.module.modules.world;

import com.github.dorbera.neutrino.EventListener;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.dorbera.sputnik.event.input.MouseClickEvent;
import me.dorbera.sputnik.event.network.PacketEvent;
import me.dorbera.sputnik.event.render.Render3DEvent;
import me.dorbera.sputnik.module.Category;
import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.setting.SettingGroup;
import me.dorbera.sputnik.module.setting.settings.BooleanSetting;
import me.dorbera.sputnik.module.setting.settings.ColorSetting;
import me.dorbera.sputnik.module.setting.settings.EnumSetting;
import me.dorbera.sputnik.module.setting.settings.ListSetting;
import me.dorbera.sputnik.module.setting.settings.NumberSetting;
import me.dorbera.sputnik.util.ChatUtil;
import me.dorbera.sputnik.util.InventoryUtil;
import me.dorbera.sputnik.util.Lists;
import me.dorbera.sputnik.util.MiscUtil;
import me.dorbera.sputnik.util.RotationUtil;
import me.dorbera.sputnik.util.render.RenderUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.lwjgl.glfw.GLFW;

public class AutoMine extends Module {

    private final SettingGroup sgBlocks = addSg(new SettingGroup("bloques", true));
    private final SettingGroup sgRender = addSg(new SettingGroup("renderizado", true));

    private final EnumSetting<SelectionMode> mode = sgGeneral.add(new EnumSetting<>(
        "modo de selección",
        "cómo seleccionar los bloques a minar",
        SelectionMode.class,
        SelectionMode.INDIVIDUAL));

    /**
     * Caps how many new blocks one box or flood-fill selection adds, not the total queue size;
     * individual mode adds one block per click and ignores it.
     */
    private final NumberSetting maxBlocks = sgGeneral.add(new NumberSetting(
        "límite de bloques",
        "cantidad máxima de bloques a seleccionar de una vez (caja / flood)",
        256, 1, 4096, 1));

    /**
     * Milliseconds, since shouldRetry compares it against System.currentTimeMillis differences.
     */
    private final NumberSetting retryTime = sgGeneral.add(new NumberSetting(
        "delay",
        "delay entre reintentos de minado",
        30, 0, 1000, 1));

    private final BooleanSetting cancelOutOfReach = sgGeneral.add(new BooleanSetting(
        "cancelar fuera de alcance",
        "cancelar aquellos paquetes que intenten romper bloques fuera del alcance del jugador",
        true));

    private final BooleanSetting autoTool = sgGeneral.add(new BooleanSetting(
        "auto herramienta",
        "cambiar automáticamente a la herramienta más rápida antes de minar cada bloque",
        true));

    private final BooleanSetting dontBreak = sgGeneral.add(new BooleanSetting(
        "no romper pico",
        "evita romper la herramienta seleccionada",
        true));

    private final EnumSetting<RotateMode> rotate = sgGeneral.add(new EnumSetting<>(
        "rotar",
        "rotar al minar bloques mediante el módulo",
        RotateMode.class,
        RotateMode.NONE));

    /**
     * Counted per 20-tick window, which onTick resets.
     */
    private final NumberSetting packetLimiter = sgGeneral.add(new NumberSetting(
        "limitar paquetes",
        "limita la cantidad de paquetes enviados en un segundo (0 para desactivar)",
        15000, 0, 30000, 100));

    private final ListSetting<Block> blacklist = sgBlocks.add(new ListSetting<>(
        "lista negra",
        "bloques a excluir de la selección",
        Lists.blockList,
        Lists.allFalse(Lists.blockList),
        Lists.blockNames));

    private final BooleanSetting render = sgRender.add(new BooleanSetting(
        "renderizar",
        "renderizar un contorno alrededor de los bloques que están siendo minados",
        true));

    private final ColorSetting color = sgRender.add(new ColorSetting(
        "color",
        "color del contorno renderizado",
        new Color(0, 255, 0, 100),
        false));

    private final ColorSetting pendingColor = sgRender.add(new ColorSetting(
        "color de selección pendiente",
        "color del contorno de la primera esquina, en modo caja, mientras se espera la segunda",
        new Color(255, 255, 0, 100),
        false));

    private final NumberSetting lineWidth = sgRender.add(new NumberSetting(
        "grosor",
        "grosor de las líneas del contorno",
        2, 0.1, 10, 0.1));

    /**
     * Queued blocks in insertion order, which is also the order onTick sends their packets in.
     */
    private final List<MiningBlock> miningBlocks = new ArrayList<>();

    /**
     * First box corner, waiting for the second click; it stays set until that click or onDisable,
     * even if the mode changes meanwhile.
     */
    private BlockPos pendingCorner = null;
    private int packetCount = 0;
    private int tickCount = 0;

    public AutoMine() {
        super("auto minado", "selecciona un área o bloques individuales para minarlos automáticamente", Category.WORLD);

        // Hides the three render settings while rendering is off, so they are only shown when they
        // take effect.
        render.onUpdate(value -> {
            color.visibility(value.booleanValue());
            pendingColor.visibility(value.booleanValue());
            lineWidth.visibility(value.booleanValue());
        });
    }

    @Override
    public void onDisable() {
        // Resets all selection and limiter state so a later enable starts with an empty queue and
        // a fresh packet window.
        miningBlocks.clear();
        pendingCorner = null;
        packetCount = 0;
        tickCount = 0;
        super.onDisable();
    }

    @Override
    public void onTick() {
        if (mc.player == null || mc.level == null || mc.gameMode == null) return;

        // tickCount counts 1 to 20, then both counters go back to 0, so the packet window is 20
        // ticks, one second at the standard tick rate. Ticks skipped by the null check above are
        // not counted.
        if (++tickCount % 20 == 0) {
            tickCount = 0;
            packetCount = 0;
        }

        if (miningBlocks.isEmpty()) return;

        // Prunes before sending, so blocks broken by earlier packets, or newly blacklisted ones,
        // are never targeted again.
        miningBlocks.removeIf(block -> {
            BlockState state = mc.level.getBlockState(block.pos);
            return state.isAir() || blacklist.isEnabled(state.getBlock());
        });

        // An index loop, since "no romper pico" may turn the module off, clearing the list, mid-loop.
        for (int i = 0; i < miningBlocks.size(); i++) processBlock(miningBlocks.get(i));
    }

    @EventListener
    private void onClick(MouseClickEvent event) {
        if (mc.gui.screen() != null) return;
        if (mc.level == null || mc.hitResult == null) return;
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return;

        if (mc.hitResult.getType() != HitResult.Type.BLOCK) return;
        BlockHitResult bhr = (BlockHitResult) mc.hitResult;
        // Cancelling stops the normal vanilla attack or break for every left click on a block
        // while the module is on.
        event.cancel();

        BlockPos pos = bhr.getBlockPos();
        Direction dir = bhr.getDirection();
        Block block = mc.level.getBlockState(pos).getBlock();

        MiningBlock existing = getMiningBlock(pos);
        // Clicking a queued block toggles it out of the queue. This runs before the blacklist
        // check, so a queued block can always be removed.
        if (existing != null) {
            miningBlocks.remove(existing);
            return;
        }

        if (blacklist.isEnabled(block)) {
            ChatUtil.warn(Component.translatable("sputnik.module.autominado.blacklisted"));
            return;
        }

        // The clicked face is stored for every block this click adds, including all of those in a
        // box or flood fill.
        switch (mode.getValue()) {
            case INDIVIDUAL -> tryAddBlock(pos, dir);
            case BOX -> handleBoxSelection(pos, dir);
            case FLOOD_FILL -> handleFloodFill(pos, dir);
        }
    }

    @EventListener
    private void onRenderWorld(Render3DEvent event) {
        if (!render.getValue()) return;
        for (MiningBlock block : miningBlocks) block.render(event);
        if (pendingCorner != null) renderOutline(event, pendingCorner, pendingColor.getValue());
    }

    @EventListener
    private void onPacketSend(PacketEvent.Send event) {
        // This limiter counts every outgoing packet, not only the ones this module sends. A value
        // of 0 turns it off. With a positive value, at most that many packets get through per
        // window, e.g. 15000 at the default.
        if (packetLimiter.getValue().doubleValue() <= 0) return;

        // Only packets that get through are counted, so cancelled ones do not use up the window.
        if (packetCount >= packetLimiter.getIntValue()) {
            event.cancel();
            return;
        }

        packetCount++;
    }

    /**
     * In box mode the first click stores a corner and the second click fills the box. A second
     * click on an already queued block is handled as a removal in onClick, so the corner stays
     * pending.
     */
    private void handleBoxSelection(BlockPos pos, Direction dir) {
        if (pendingCorner == null) {
            pendingCorner = pos;
            ChatUtil.info(Component.translatable("sputnik.module.autominado.cornerselected"));
            return;
        }

        BlockPos corner1 = pendingCorner;
        BlockPos corner2 = pos;
        pendingCorner = null;

        // The corners may be given in any order. For example, (2,65,1) and (0,64,0) give x 0..2, y
        // 64..65, z 0..1, which is 3 * 2 * 2 = 12 positions, visited with x outermost and z
        // innermost.
        int minX = Math.min(corner1.getX(), corner2.getX());
        int maxX = Math.max(corner1.getX(), corner2.getX());
        int minY = Math.min(corner1.getY(), corner2.getY());
        int maxY = Math.max(corner1.getY(), corner2.getY());
        int minZ = Math.min(corner1.getZ(), corner2.getZ());
        int maxZ = Math.max(corner1.getZ(), corner2.getZ());

        int added = 0;
        int limit = maxBlocks.getIntValue();

        outer:
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    // The limit counts only blocks actually added. Air, duplicate or blacklisted
                    // positions are skipped without using it, so a box can be scanned well past
                    // the limit.
                    if (added >= limit) break outer;
                    if (tryAddBlock(new BlockPos(x, y, z), dir)) added++;
                }
            }
        }

        ChatUtil.info(Component.translatable("sputnik.module.autominado.boxselected", added));
    }

    /**
     * Breadth-first search over the six face neighbours, following only blocks of the same type as
     * the origin. Blocks are therefore added in order of step distance from the click until the
     * limit is reached.
     */
    private void handleFloodFill(BlockPos origin, Direction dir) {
        if (mc.level == null) return;
        Block target = mc.level.getBlockState(origin).getBlock();

        Set<BlockPos> visited = new HashSet<>();
        Deque<BlockPos> queue = new ArrayDeque<>();
        queue.add(origin);
        visited.add(origin);

        int added = 0;
        int limit = maxBlocks.getIntValue();

        while (!queue.isEmpty() && added < limit) {
            BlockPos current = queue.poll();
            // A queued position can change block type before it is polled, so the type is checked
            // again here.
            if (mc.level.getBlockState(current).getBlock() != target) continue;

            // Blocks already in the queue are still walked through, so the fill can reach past
            // them, but they do not count toward the limit.
            if (tryAddBlock(current, dir)) added++;

            for (Direction d : Direction.values()) {
                BlockPos neighbor = current.relative(d);
                if (visited.contains(neighbor)) continue;
                // Every neighbour seen is marked visited, matching or not, so no position is
                // examined or enqueued twice.
                visited.add(neighbor);
                if (mc.level.getBlockState(neighbor).getBlock() == target) queue.add(neighbor);
            }
        }

        ChatUtil.info(Component.translatable("sputnik.module.autominado.floodfilled", added));
    }

    /**
     * Returns true only when a new entry is queued. The callers count these returns against the
     * block limit.
     */
    private boolean tryAddBlock(BlockPos pos, Direction dir) {
        if (mc.level == null) return false;
        if (mc.level.getBlockState(pos).isAir()) return false;
        if (getMiningBlock(pos) != null) return false;
        if (blacklist.isEnabled(mc.level.getBlockState(pos).getBlock())) return false;
        miningBlocks.add(new MiningBlock(pos, dir));
        return true;
    }

    /**
     * The return value reports whether packets were sent; onTick ignores it.
     */
    private boolean processBlock(MiningBlock block) {
        if (mc.level.getBlockState(block.pos).isAir()) return false;

        // If mine() refused, for example when the block is out of reach, mining stays false and
        // the block is tried again on the next tick.
        if (!block.mining) return block.mine();
        // startTime is set on creation and on each retry, not by mine(). So the first retry comes
        // retryTime ms after the block was queued. With the default 30 ms and 50 ms ticks, that
        // means a retry on every tick while the block stands.
        if (block.shouldRetry()) {
            block.startTime = System.currentTimeMillis();
            block.mining = false;
            return block.mine();
        }

        return false;
    }

    /**
     * Linear scan of the queue, run once for each candidate position added.
     */
    private MiningBlock getMiningBlock(BlockPos pos) {
        for (MiningBlock block : miningBlocks) {
            if (block.pos.equals(pos)) return block;
        }
        return null;
    }

    private void switchToBestTool(BlockPos pos) {
        if (mc.player == null || mc.level == null) return;

        BlockState state = mc.level.getBlockState(pos);
        // Only tool stacks found in a hotbar slot are considered, so tools elsewhere in the
        // inventory are never chosen.
        List<ItemStack> tools = InventoryUtil.findAllStacks((stack) -> stack.has(DataComponents.TOOL));
        Map<Float, ItemStack> speeds = new HashMap<>();

        for (ItemStack tool : tools) {
            int slot = mc.player.getInventory().findSlotMatchingItem(tool);
            if (!Inventory.isHotbarSlot(slot)) continue;

            Tool toolComponent = tool.get(DataComponents.TOOL);
            if (toolComponent == null) continue;

            // Keyed by speed, so when two tools mine equally fast only the last one seen is kept.
            speeds.put(toolComponent.getMiningSpeed(state), tool);
        }

        if (speeds.isEmpty()) return;
        // The stack picked is the one stored under the speed that MiscUtil.getHighest returns. If
        // its slot cannot be found, the held item stays.
        Float fastestSpeed = MiscUtil.getHighest(speeds.keySet().stream().toList());
        ItemStack fastestTool = speeds.get(fastestSpeed);
        int slot = mc.player.getInventory().findSlotMatchingItem(fastestTool);

        if (slot != -1) mc.player.getInventory().setSelectedSlot(slot);
    }

    private void renderOutline(Render3DEvent event, BlockPos pos, Color renderColor) {
        // Uses the block's current shape, so positions that are now air have an empty shape and
        // draw nothing.
        VoxelShape shape = mc.level.getBlockState(pos).getShape(mc.level, pos);
        if (shape.isEmpty()) return;

        RenderUtil.drawVoxelShapeOutline(event.getMatrices(), shape, pos, renderColor, lineWidth.getFloatValue(), false);
    }

    private RotationUtil.Mode getRotationMode() {
        // BOTH is handled exactly like CLIENT here. NONE gives null, which tells mine() to send
        // packets at once without rotating.
        return switch (rotate.getValue()) {
            case CLIENT, BOTH -> RotationUtil.Mode.CLIENT;
            case SERVER -> RotationUtil.Mode.SILENT;
            case NONE -> null;
        };
    }

    /**
     * One queued target. pos and dir are fixed at creation, while mining and startTime drive the
     * retry cycle in processBlock.
     */
    private class MiningBlock {
        BlockPos pos;
        Direction dir;
        boolean mining = false;
        long startTime;

        public MiningBlock(BlockPos pos, Direction dir) {
            this.pos = pos;
            this.dir = dir;
            this.startTime = System.currentTimeMillis();
        }

        public boolean mine() {
            if (cancelOutOfReach.getValue()) {
                // Compares squared distances, from the player's feet position to the block's lower
                // corner. For example, a range of 4.5 allows up to 20.25.
                if (mc.player.position().distanceToSqr(Vec3.atLowerCornerOf(pos)) >
                    Math.pow(mc.player.blockInteractionRange(), 2)) return false;
            }

            // Checks the item held before auto tool switches, so it guards whatever is in the main
            // hand now. When it triggers, one use or less is left.
            if (dontBreak.getValue() && mc.player.getMainHandItem().isDamageableItem() &&
                mc.player.getMainHandItem().getMaxDamage() - mc.player.getMainHandItem().getDamageValue() <= 1) {
                ChatUtil.warn(Component.translatable("sputnik.module.autominado.pickbreaking"));
                toggle();
                return false;
            }

            // START and STOP are sent back to back for the same position and face, each with its
            // own prediction sequence. STOP must follow START. The tool is chosen here, so with
            // rotation on it is the one for this block when the callback runs.
            Runnable mine = () -> {
                if (autoTool.getValue()) switchToBestTool(pos);
                mc.gameMode.startPrediction(mc.level, sequence -> new ServerboundPlayerActionPacket(
                    ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, pos, dir, sequence));
                mc.gameMode.startPrediction(mc.level, sequence -> new ServerboundPlayerActionPacket(
                    ServerboundPlayerActionPacket.Action.STOP_DESTROY_BLOCK, pos, dir, sequence));
            };

            RotationUtil.Mode rotation = getRotationMode();

            if (rotation == null) {
                mine.run();
            } else {
                // The packets are sent by the rotation callback, but mining is set below right
                // away. Pending rotations still count toward the retry delay.
                RotationUtil.lookAt(100, Vec3.atLowerCornerOf(pos), 0, rotation, mine);
            }

            mining = true;
            return true;
        }

        public void render(Render3DEvent event) {
            AutoMine.this.renderOutline(event, pos, color.getValue());
        }

        public boolean shouldRetry() {
            // Only blocks that have already sent packets can retry. Once the delay passes they do
            // so on every tick until processBlock resets startTime.
            return mining && System.currentTimeMillis() - startTime >= retryTime.getValue().doubleValue();
        }
    }

    private enum SelectionMode {
        INDIVIDUAL("individual"),
        BOX("caja"),
        FLOOD_FILL("inundación");

        private final String name;

        SelectionMode(String name) {
            this.name = name;
        }

        /**
         * Returns the Spanish label given to each constant instead of the constant name.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }

    private enum RotateMode {
        CLIENT("cámara"),
        SERVER("mediante paquetes"),
        BOTH("ambos"),
        NONE("no");

        private final String name;

        RotateMode(String name) {
            this.name = name;
        }

        /**
         * Returns the Spanish label, as SelectionMode does.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }
}
