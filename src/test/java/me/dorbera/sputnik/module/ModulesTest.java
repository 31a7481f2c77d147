/*
 * Checks two things. First, toggling AutoMine from the click GUI changes what a world click sends.
 * Second, the value rules of number, enum, boolean and list settings.
 */
package me.dorbera.sputnik.module;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.util.*;
import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.world.AutoMine;
import me.dorbera.sputnik.module.setting.settings.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class ModulesTest extends GameTest {
    /**
     * Right shift opens the GUI and one frame is rendered before the click at 12,121. Escape must
     * then leave no screen open, so later clicks reach the world.
     */
    static void clickAutoMine() {
        key(GLFW_KEY_RIGHT_SHIFT, 1);
        key(GLFW_KEY_RIGHT_SHIFT, 0);
        mc.renderFrame();
        click(12, 121, 0);
        key(GLFW_KEY_ESCAPE, 1);
        assertNull(mc.gui.screen());
    }

    @Test
    void guiTogglesModule() {
        var g = ModuleManager.INSTANCE.getModuleByClass(AutoMine.class).getSettingGroups();
        var s = g.get(0).getSettings();
        // The settings at indices 1 and 7 of the first group are cycled until they read individual
        // or no, so changing the order of settings breaks this test.
        for (var e : List.of((EnumSetting<?>) s.get(1), (EnumSetting<?>) s.get(7)))
            while (!List.of("individual", "no").contains(e.getValue().toString())) e.cycle(true);
        ((ListSetting<?>) g.get(1).getSettings().get(0)).setAll(false);
        var p = new BlockPos(1, 64, 0);
        mc.level.setBlock(p, Blocks.STONE.defaultBlockState());
        mc.hitResult = new BlockHitResult(p, Direction.UP);
        clickAutoMine();
        // While the module is on, the click sends nothing at once; the start and stop pair follows
        // on the next tick.
        click(0, 0, 0);
        assertEquals(0, sent().size());
        mc.tick();
        assertEquals(2, sent().size());
        clickAutoMine();
        mc.tick();
        // With the module off, this click goes to the client's own startAttack, which adds a
        // single packet to the earlier two.
        click(0, 0, 0);
        assertEquals(3, sent().size());
    }

    @Test
    void settingRules() {
        // As the assertions show, values step by 2 from 1 up to 10: 1, 3, 5 and so on. So 4 rounds
        // to 5, one step down gives 3, and 20 is clamped to 10.
        var n = new NumberSetting("n", "", 1, 1, 10, 2);
        n.setValue(4.0);
        assertEquals(5, n.getValue());
        n.step(false);
        assertEquals(3, n.getValue());
        n.setValue(20.0);
        assertEquals(10, n.getValue());
        var e = new EnumSetting<>("e", "", Direction.class, Direction.DOWN);
        // Direction's constants run DOWN, UP, NORTH, SOUTH, WEST, EAST, so cycling back from DOWN
        // wraps to EAST and cycling forward wraps to DOWN.
        e.cycle(false);
        assertEquals(Direction.EAST, e.getValue());
        e.cycle(true);
        assertEquals(Direction.DOWN, e.getValue());
        var b = new BooleanSetting("b", "", false);
        n.visibility(b::getValue);
        assertFalse(n.isVisible());
        b.setValue(true);
        assertTrue(n.isVisible());
        int[] calls = {0};
        var l = new ListSetting<String>("l", "", () -> { calls[0]++; return List.of("a", "b", "c"); },
            () -> Map.of("b", true), () -> Map.of("a", "sputnik.ui.tab.hud"));
        // The options supplier isn't called when the setting is built, only on first use.
        assertEquals(0, calls[0]);
        assertEquals(List.of("b"), l.getEnabledOptions());
        assertEquals(1, calls[0]);
        // "z" isn't an option, and the config values asserted below show it isn't added.
        l.setEnabled("z", true);
        l.toggle("a");
        l.toggle("b");
        // Option a is stored under its key sputnik.ui.tab.hud rather than its own name, and
        // options without a key keep their name.
        assertEquals(Map.of("sputnik.ui.tab.hud", true, "b", false, "c", false), l.getConfigValues());
        // a shows a display name from its key, while c has no key and shows as itself.
        assertEquals("HUD", l.getDisplayName("a"));
        assertEquals("c", l.getDisplayName("c"));
        l.setAll(true);
        assertEquals(List.of("a", "b", "c"), l.getEnabledOptions());
    }
}
