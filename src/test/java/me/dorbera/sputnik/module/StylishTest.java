/*
 * Checks Stylish's SPIN trick on a held item, bound to key Y. pose waits, renders a frame and
 * returns the pose of the item drawn at index h (0 for the main hand, 1 for the off hand). The
 * tests read that pose during and after a spin, compare it with the resting poses MAIN and OFF,
 * and check that the key does nothing during a turn or a cooldown.
 */
package me.dorbera.sputnik.module;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.render.Stylish;
import me.dorbera.sputnik.module.setting.Setting;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class StylishTest extends GameTest {
    /**
     * The resting translations of the two hands, mirrored in x. An exact match means no turn is
     * being applied.
     */
    static final Matrix4f MAIN = new Matrix4f().translation(.56f, -.52f, -.72f), OFF = new Matrix4f().translation(-.56f, -.52f, -.72f);

    /**
     * A String value is turned into a constant of the setting's current enum type, and any other
     * value is set as given.
     */
    @SuppressWarnings("unchecked")
    static void set(String n, Object v) {
        for (Setting s : enable(Stylish.class).getSettingGroups().get(0).getSettings())
            if (s.getName().equals(n)) s.setValue(v instanceof String e ? Enum.valueOf(((Enum) s.getValue()).getDeclaringClass(), e) : v);
    }

    static Matrix4f pose(int ms, int h) throws Exception {
        Thread.sleep(ms);
        mc.renderFrame();
        return mc.gameRenderer.itemInHandRenderer.drawn.get(h).pose();
    }

    // a linear 360 ms turn
    static void start(String hand) {
        set("tecla", (int) 'Y'); set("truco", "SPIN"); set("combo", false); set("velocidad", 1000.0); set("vueltas", 1.0);
        set("mano", hand); set("suavizado", false); set("cooldown", 0.0);
        mc.player.setItemInHand(MAIN_HAND, new ItemStack(Items.DIAMOND, 1));
        mc.player.setItemInHand(OFF_HAND, new ItemStack(Items.APPLE, 1));
        mc.renderFrame();
        // Pressing and releasing Y starts the turn, so the sleeps in pose count from here.
        key('Y', 1);
        key('Y', 0);
    }

    @Test
    void trick() throws Exception {
        start("MAIN_HAND");
        // An untouched item has m00 of 1. If the turn is linear, 50 ms of a 360 ms turn is 50
        // degrees, and cos 50° is about 0.64.
        assertTrue(pose(50, 0).m00() < .9f);
        assertEquals(OFF, pose(0, 1));
        // That brings the total to about 400 ms, past the end of the turn.
        pose(350, 0);
        assertEquals(MAIN, pose(0, 0));
    }

    @Test
    void rules() throws Exception {
        start("OFF_HAND");
        // With the off hand chosen, the main hand stays at rest.
        assertEquals(MAIN, pose(50, 0));
        key('Y', 1); // ignored: the turn goes on
        assertTrue(pose(0, 1).m00() < .9f);
        pose(350, 1);
        assertEquals(OFF, pose(0, 1));
        set("cooldown", 2000.0);
        // With a 2000 ms cooldown, pressing right after the previous turn ended leaves the off
        // hand at rest.
        key('Y', 1);
        assertEquals(OFF, pose(30, 1));
    }
}
