// Stand-in for Minecraft's client main: starts the stand-in client (which loads the mods through
// Fabric's client entrypoint), then runs the game on typed input, one command a line (see README).
// It prints packets sent and received and chat lines as they happen, and what each frame drew.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.ClientboundKeepAlivePacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's Main, it reads no arguments and drives one client from standard input; a
 * RuntimeException from a command prints as "? " and the exception, then the next line is read.
 */
public class Main {
    private static final Map<String, Integer> KEYS = Map.of("esc", 256, "enter", 257, "backspace", 259, "space", 32,
        "lshift", 340, "rshift", 344, "lctrl", 341);

    public static void main(String[] args) throws IOException {
        Minecraft.log = System.out;
        Minecraft mc = new Minecraft();
        System.out.println("ready: type commands (see README), quit to leave");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.strip().split("\\s+");
            // A blank line splits to one empty word and is skipped, as are lines starting with #.
            if (a[0].isEmpty() || a[0].startsWith("#")) continue;
            if (a[0].equals("quit")) break;
            try {
                run(mc, a, line.strip());
                // the game draws frames all the time; "frame" prints one
                if (!a[0].equals("frame")) mc.renderFrame();
            } catch (RuntimeException e) {
                System.out.println("? " + e);
            }
        }
        System.exit(0);
    }

    private static void run(Minecraft mc, String[] a, String line) {
        LocalPlayer p = mc.player;
        switch (a[0]) {
            case "key" -> { press(mc, key(a[1]), 1); press(mc, key(a[1]), 0); }
            case "hold" -> press(mc, key(a[1]), 1);
            case "release" -> press(mc, key(a[1]), 0);
            // Text after "type " is sent char by char as its uppercase code, which is the key code
            // for letters, digits and space, with left shift (340) held around capitals.
            case "type" -> line.substring(5).chars().forEach(c -> {
                boolean upper = Character.isUpperCase(c);
                if (upper) press(mc, 340, 1);
                press(mc, Character.toUpperCase(c), 1);
                press(mc, Character.toUpperCase(c), 0);
                if (upper) press(mc, 340, 0);
            });
            case "move" -> mc.mouseHandler.onMove(0, num(a[1]), num(a[2]));
            case "down", "up" -> mc.mouseHandler.onPress(0, button(a, 1), a[0].equals("down") ? 1 : 0, 0);
            case "click" -> {
                mc.mouseHandler.onMove(0, num(a[1]), num(a[2]));
                mc.mouseHandler.onPress(0, button(a, 3), 1, 0);
                mc.mouseHandler.onPress(0, button(a, 3), 0, 0);
            }
            case "tick" -> { for (int i = a.length > 1 ? (int) num(a[1]) : 1; i > 0; i--) mc.tick(); }
            case "frame" -> frame(mc);
            case "block" -> mc.level.setBlock(pos(a, 1), BuiltInRegistries.BLOCK.getValue(Identifier.withDefaultNamespace(a[4])).defaultBlockState());
            case "look" -> mc.hitResult = new BlockHitResult(pos(a, 1), a.length > 4 ? Direction.valueOf(a[4].toUpperCase()) : Direction.UP);
            case "entity" -> spawn(mc, new Entity(BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace(a[1]))), a, 2);
            case "drop" -> spawn(mc, new ItemEntity(stack(a[1], a[2])), a, 3);
            case "remove" -> entity(mc, a[1]).discard();
            case "ride" -> p.startRiding(entity(mc, a[1]));
            case "slot" -> {
                ItemStack stack = stack(a[2], a.length > 3 ? a[3] : "1");
                if (a.length > 4) stack.setDamageValue((int) num(a[4]));
                p.getInventory().setItem((int) num(a[1]), stack);
                p.getInventory().setChanged();
            }
            case "select" -> p.getInventory().setSelectedSlot((int) num(a[1]));
            case "offhand" -> p.setItemInHand(InteractionHand.OFF_HAND, stack(a[1], "1"));
            case "food" -> p.getFoodData().setFoodLevel((int) num(a[1]));
            case "pos" -> p.setPos(num(a[1]), num(a[2]), num(a[3]));
            case "motion" -> p.setDeltaMovement(new Vec3(num(a[1]), num(a[2]), num(a[3])));
            case "clipboard" -> mc.keyboardHandler.setClipboard(line.substring(10));
            case "receive" -> mc.getConnection().getConnection().channelRead0(new ClientboundKeepAlivePacket((long) num(a[1])));
            case "online" -> mc.getConnection().addPlayer(new PlayerInfo(new GameProfile(UUID.fromString(a[1]), a[2])));
            case "player" -> {
                System.out.println("player at " + p.position() + " yaw " + p.getYRot() + " pitch " + p.getXRot() + ", food " + p.getFoodData().getFoodLevel()
                    + ", use " + (mc.options.keyUse.isDown() ? "held" : "released") + " (" + p.getUseItemRemainingTicks() + " ticks left), selected slot " + p.getInventory().getSelectedSlot());
                for (int i = 0; i < p.getInventory().getContainerSize(); i++) {
                    if (!p.getInventory().getItem(i).isEmpty()) System.out.println("  slot " + i + ": " + p.getInventory().getItem(i));
                }
            }
            default -> System.out.println("? unknown command " + a[0]);
        }
    }

    private static void press(Minecraft mc, int key, int action) { mc.keyboardHandler.keyPress(0, key, 0, action, 0); }

    /**
     * Named keys win; a single character gives its uppercase code, so both a and A give 65 and 1
     * gives 49; longer names parse as a raw key code.
     */
    private static int key(String name) {
        if (KEYS.containsKey(name)) return KEYS.get(name);
        return name.length() == 1 ? Character.toUpperCase(name.charAt(0)) : Integer.parseInt(name);
    }

    private static int button(String[] a, int i) { return a.length > i && a[i].equals("right") ? 1 : 0; }
    private static double num(String s) { return Double.parseDouble(s); }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos((int) num(a[i]), (int) num(a[i + 1]), (int) num(a[i + 2]));
    }

    private static ItemStack stack(String item, String count) {
        return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(item)), (int) num(count));
    }

    private static void spawn(Minecraft mc, Entity entity, String[] a, int i) {
        entity.setPos(num(a[i]), num(a[i + 1]), num(a[i + 2]));
        mc.level.addEntity(entity);
        System.out.println("spawned " + entity);
    }

    private static Entity entity(Minecraft mc, String id) {
        for (Entity e : mc.level.getEntities().getAll()) if (e.getId() == (int) num(id)) return e;
        throw new IllegalArgumentException("no entity " + id);
    }

    private static void frame(Minecraft mc) {
        mc.renderFrame();
        System.out.println("frame:");
        mc.gameRenderer.lastGui.drawn.forEach(d -> System.out.println("  " + d));
        mc.renderBuffers().bufferSource().buffers.forEach((type, lines) -> {
            // Vertices pair up into line segments; an odd last vertex is not printed.
            for (int i = 0; i + 1 < lines.vertices.size(); i += 2) {
                var v = lines.vertices.get(i);
                System.out.printf("  line %s -> %s color #%08X width %.1f (%s)%n", v, lines.vertices.get(i + 1), v.color, v.lineWidth, type.name());
            }
        });
        mc.gameRenderer.itemInHandRenderer.drawn.forEach(h -> System.out.println("  held " + h.hand() + " " + h.stack() + " pose " + h.pose().toString(new java.text.DecimalFormat("0.00")).replaceAll("\\s+", " ").strip()));
    }
}
