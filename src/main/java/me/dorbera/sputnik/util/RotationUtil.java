package me.dorbera.sputnik.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.world.phys.Vec3;

/**
 * Rotation requests wait for a later tick; of those due, the ones with the highest priority are
 * applied and their callbacks run, the rest wait.
 */
public class RotationUtil {
    private static final Minecraft mc = Minecraft.getInstance();

    public enum Mode {
        /** turns the player's camera */
        CLIENT,
        /** only tells the server, with a rotation packet */
        SILENT
    }

    private record Request(int priority, Vec3 target, long dueTick, Mode mode, Runnable callback) {
    }

    private static final List<Request> requests = new ArrayList<>();
    private static long ticks;

    /**
     * @param delayTicks ticks to wait beyond the next one
     */
    public static void lookAt(int priority, Vec3 target, int delayTicks, Mode mode, Runnable callback) {
        requests.add(new Request(priority, target, ticks + 1 + delayTicks, mode, callback));
    }

    public static void onTick() {
        ticks++;
        if (mc.player == null) return;
        List<Request> due = requests.stream().filter(r -> r.dueTick <= ticks).toList();
        int top = due.stream().mapToInt(Request::priority).max().orElse(Integer.MIN_VALUE);
        for (Request request : due) {
            if (request.priority != top) continue;
            requests.remove(request);
            apply(request);
            request.callback.run();
        }
    }

    private static void apply(Request request) {
        Vec3 eyes = mc.player.getEyePosition();
        double dx = request.target.x - eyes.x, dy = request.target.y - eyes.y, dz = request.target.z - eyes.z;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        if (request.mode == Mode.CLIENT) {
            mc.player.setYRot(yaw);
            mc.player.setXRot(pitch);
        } else {
            mc.getConnection().send(new ServerboundMovePlayerPacket.Rot(yaw, pitch, mc.player.onGround(), mc.player.horizontalCollision));
        }
    }
}
