/*
 * Plays short animated tricks on the held item when a key is pressed. onKey checks the key, the
 * press action, that no trick is running and the cooldown, then buildQueue fills the queue and
 * startNextTrick resets the progress and timer. After that, each held-item render event for the
 * chosen hand adds speed times elapsed seconds to progressDegrees. It turns that progress into a
 * fraction and transforms the pose through applyTrick. When one trick reaches its target angle,
 * the next queued trick starts, or spinning ends.
 */
package me.dorbera.sputnik.module.modules.render;

import com.github.dorbera.neutrino.EventListener;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.dorbera.sputnik.event.input.KeyEvent;
import me.dorbera.sputnik.event.render.RenderHeldItemEvent;
import me.dorbera.sputnik.module.Category;
import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.setting.settings.BooleanSetting;
import me.dorbera.sputnik.module.setting.settings.EnumSetting;
import me.dorbera.sputnik.module.setting.settings.KeySetting;
import me.dorbera.sputnik.module.setting.settings.NumberSetting;

import net.minecraft.world.InteractionHand;

import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;

public class Stylish extends Module {

    private final KeySetting key =
            sgGeneral.add(new KeySetting("tecla", "tecla a pulsar para hacer el truco", GLFW.GLFW_KEY_Y));

    private final EnumSetting<TrickType> trick =
            sgGeneral.add(new EnumSetting<>("truco", "qué truco hacer al pulsar la tecla", TrickType.class, TrickType.SPIN));

    private final BooleanSetting comboMode =
            sgGeneral.add(new BooleanSetting("combo", "encadena varios trucos distintos en una sola pulsación", false));

    private final NumberSetting comboLength =
            sgGeneral.add(new NumberSetting("trucos por combo", "cuántos trucos encadenar si el combo está activado", 3, 2, 6, 1))
                    .visibility(comboMode::getValue);

    private final NumberSetting speed =
            sgGeneral.add(new NumberSetting("velocidad", "velocidad de giro (grados/seg)", 360, 30, 2000, 1));

    private final NumberSetting spins =
            sgGeneral.add(new NumberSetting("vueltas", "cuantas vueltas completas da por truco", 1, 1, 5, 1));

    private final EnumSetting<RotateDirection> dir =
            sgGeneral.add(new EnumSetting<>("dirección", "dirección a rotar el ítem", RotateDirection.class, RotateDirection.COUNTER_CLOCKWISE));

    private final EnumSetting<Hand> hand =
            sgGeneral.add(new EnumSetting<>("mano", "en qué mano(s) hacerlo", Hand.class, Hand.MAIN_HAND));

    private final BooleanSetting easing =
            sgGeneral.add(new BooleanSetting("suavizado",
                    "usa una curva de aceleración/desaceleración en vez de velocidad lineal", true));

    private final NumberSetting cooldown =
            sgGeneral.add(new NumberSetting("cooldown",
                    "tiempo mínimo en ms entre activaciones", 150, 0, 2000, 10));

    /**
     * spinning gates both handlers: it blocks new presses and enables rendering work.
     * progressDegrees climbs from 0 to 360 times spins for the current trick.
     */
    private boolean spinning = false;
    private float progressDegrees = 0f;
    /**
     * Reset in startNextTrick, so the first frame's delta is measured from the trick's start.
     */
    private long lastTimeNanos = 0L;
    /**
     * Starts at 0, so the first press always passes the cooldown check.
     */
    private long lastTriggerMillis = 0L;

    /**
     * Rebuilt on every accepted press; queueIndex points at the trick being animated.
     */
    private final List<TrickType> queue = new ArrayList<>();
    private int queueIndex = 0;

    private final Random random = new Random();

    public Stylish() {
        super("estiloso", "haz truquitos con items en las manos", Category.RENDER);
    }

    @EventListener
    private void onKey(KeyEvent event) {
        if (event.getKey() != key.getValue()) return;
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        // Presses during an animation are dropped, not queued, and they do not refresh the
        // cooldown timestamp.
        if (spinning) return;

        long now = System.currentTimeMillis();
        // With the default 150, a press 100 ms after the last accepted one is ignored.
        if (now - lastTriggerMillis < cooldown.getIntValue()) return;
        lastTriggerMillis = now;

        buildQueue();
        startNextTrick();
    }

    private void buildQueue() {
        queue.clear();
        queueIndex = 0;

        // Combo mode ignores the trick setting. Each entry is drawn independently, so the same
        // trick can appear more than once.
        if (!comboMode.getValue()) {
            queue.add(resolveTrick(trick.getValue()));
            return;
        }

        int amount = comboLength.getIntValue();
        for (int i = 0; i < amount; i++) {
            queue.add(resolveTrick(TrickType.RANDOM));
        }
    }

    private TrickType resolveTrick(TrickType requested) {
        if (requested != TrickType.RANDOM) return requested;
        // RANDOM is left out, so the result is always a concrete trick.
        TrickType[] real = new TrickType[] {
                TrickType.SPIN, TrickType.FLIP, TrickType.ROLL,
                TrickType.TWIRL, TrickType.WAVE, TrickType.POP, TrickType.THROW_CATCH
        };
        return real[random.nextInt(real.length)];
    }

    private void startNextTrick() {
        // An empty or exhausted queue just clears spinning.
        if (queueIndex >= queue.size()) {
            spinning = false;
            return;
        }

        spinning = true;
        progressDegrees = 0f;
        lastTimeNanos = System.nanoTime();
    }

    @EventListener
    private void onRenderHeldItem(RenderHeldItemEvent event) {
        if (!spinning) return;

        // Exactly one hand animates: with MAIN_HAND selected, off-hand events are skipped, and the
        // reverse for OFF_HAND.
        if (event.getHand() == InteractionHand.MAIN_HAND && hand.is(Hand.OFF_HAND)) return;
        if (event.getHand() == InteractionHand.OFF_HAND && hand.is(Hand.MAIN_HAND)) return;

        PoseStack matrices = event.getMatrices();

        long now = System.nanoTime();
        // Elapsed seconds since the previous call, so speed does not depend on frame rate.
        float delta = (now - lastTimeNanos) / 1_000_000_000f;
        lastTimeNanos = now;

        // Example: speed 360 and spins 2 give a target of 720, reached after about 2 s, roughly 6
        // degrees per frame at 60 fps.
        float target = 360f * spins.getIntValue();

        progressDegrees += speed.getFloatValue() * delta;
        boolean finished = progressDegrees >= target;

        // Clamped so the final frame draws exactly the full rotation with fraction 1.
        if (finished) progressDegrees = target;

        float rawFraction = progressDegrees / target;
        float fraction = easing.getValue() ? easeInOutCubic(rawFraction) : rawFraction;

        // Applied before advancing, so each trick's end pose is rendered once.
        TrickType current = queue.get(queueIndex);
        applyTrick(current, matrices, fraction);

        if (finished) {
            queueIndex++;
            if (queueIndex < queue.size()) {
                startNextTrick();
            } else {
                spinning = false;
            }
        }
    }

    private void applyTrick(TrickType type, PoseStack matrices, float fraction) {
        // Clockwise negates every angle, including the wave sway.
        float directionSign = dir.getValue() == RotateDirection.CLOCKWISE ? -1f : 1f;
        // Recomputed from the eased fraction rather than from progressDegrees, so easing shapes
        // the motion.
        float degrees = fraction * 360f * spins.getIntValue();
        float angleRad = (float) Math.toRadians(degrees * directionSign);

        switch (type) {
            case SPIN -> matrices.mulPose(new Quaternionf().rotationZ(angleRad));

            case FLIP -> matrices.mulPose(new Quaternionf().rotationX(angleRad));

            case ROLL -> matrices.mulPose(new Quaternionf().rotationY(angleRad));

            case TWIRL -> {
                matrices.mulPose(new Quaternionf().rotationZ(angleRad));
                // The X tilt runs at half the Z angle, so it completes half as many turns.
                matrices.mulPose(new Quaternionf().rotationX(angleRad * 0.5f));
            }

            case WAVE -> {
                // Sways up to 25 degrees and back, once per spin. For spins 1, it peaks at
                // fraction 0.5 and returns to 0.
                float waveAngle = (float) Math.sin(fraction * Math.PI * spins.getIntValue()) * 25f;
                matrices.mulPose(new Quaternionf().rotationZ((float) Math.toRadians(waveAngle * directionSign)));
            }

            case POP -> {
                // Scale grows from 1 to 1.25 at the midpoint and back to 1, while the item turns
                // 0.3 of the full angle.
                float scalePulse = 1f + (float) Math.sin(fraction * Math.PI) * 0.25f;
                matrices.scale(scalePulse, scalePulse, scalePulse);
                matrices.mulPose(new Quaternionf().rotationZ(angleRad * 0.3f));
            }

            case THROW_CATCH -> {
                // Lifts by up to 0.35 at the midpoint while flipping about X at twice the angle.
                float height = (float) Math.sin(fraction * Math.PI) * 0.35f;
                matrices.translate(0f, height, 0f);
                matrices.mulPose(new Quaternionf().rotationX(angleRad * 2f));
            }

            case RANDOM -> {
                // no debería llegar aquí porque se resuelve antes, pero por si acaso
                matrices.mulPose(new Quaternionf().rotationZ(angleRad));
            }
        }
    }

    /**
     * Cubic ease-in-out that keeps 0, 0.5 and 1 fixed. For example, 0.25 gives 0.0625 and 0.75
     * gives 1 - 0.5³/2 = 0.9375.
     */
    private float easeInOutCubic(float t) {
        return t < 0.5f ? 4f * t * t * t : 1f - (float) Math.pow(-2f * t + 2f, 3) / 2f;
    }

    /**
     * Each constant carries a Spanish label that toString returns in place of the constant name,
     * and the same holds for the two enums below.
     */
    private enum TrickType {
        SPIN("giro"),
        FLIP("voltereta"),
        ROLL("balanceo"),
        TWIRL("giro doble"),
        WAVE("saludo"),
        POP("pulso"),
        THROW_CATCH("lanzar y coger"),
        RANDOM("aleatorio");

        private final String name;

        TrickType(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }

    private enum RotateDirection {
        CLOCKWISE("sentido horario"),
        COUNTER_CLOCKWISE("sentido antihorario");

        private final String name;

        RotateDirection(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }

    private enum Hand {
        MAIN_HAND("mano principal"),
        OFF_HAND("mano secundaria");

        private final String name;

        Hand(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }
}
