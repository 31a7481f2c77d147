/*
 * Checks what the HUD draws: the list of enabled modules with its shadow, its layout on each half
 * of the screen, the speed readout in each unit, a custom image, and dragging and right-clicking
 * in the HUD editor. Settings and element positions live in static fields shared by all tests, so
 * on() resets the ones the tests change. lines() turns each drawn text into the text with its
 * position and an s when shadowed.
 */
package me.dorbera.sputnik.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;
import javax.imageio.ImageIO;
import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.module.modules.player.AutoEat;
import me.dorbera.sputnik.module.modules.render.Stylish;
import me.dorbera.sputnik.ui.hud.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class HudTest extends GameTest {
  /**
   * Enabled once when the class loads. list is the first HUD element, the module list.
   */
  static Hud hud = enable(Hud.class);
  static List<HudElement> els = HudRenderer.INSTANCE.getElements();
  static HudElement list = els.get(0);
  @BeforeEach void on() {
    enable(AutoEat.class);
    enable(Stylish.class);
    hud.shadow.setValue(true);
    // Reset before each test because halves moves the element and the field is static.
    list.x = list.y = 2;
    els.get(1).visible = true;
  }
  static String frame() { mc.renderFrame(); return mc.gameRenderer.lastGui.drawn.toString(); }
  static List<String> lines() {
    frame();
    return mc.gameRenderer.lastGui.drawn.stream().map(d -> d.text() + d.x() + "," + d.y() + (d.shadow() ? "s" : "")).toList();
  }
  @Test void arraylist() {
    // Entries are 10 apart going down from the element's y of 2.
    assertEquals(List.of("'Puto gordo'2,2s", "'Estiloso'2,12s", "'HUD'2,22s"), lines().subList(0, 3));
  }
  @Test void halves() {
    hud.shadow.setValue(false);
    // At x 400 the element is in the right half of the 640-wide screen, and HUD is drawn at 442
    // rather than at x.
    list.x = 400;
    assertEquals("'HUD'442,22", lines().get(2));
    list.x = 2;
    // In the lower half of the screen, HUD comes first at the element's own y.
    list.y = 300;
    assertEquals("'HUD'2,300", lines().get(0));
  }
  @Test void speed() {
    // Horizontal speed is √(.3² + .4²) = .5 blocks per tick, which is 10 b/s at 20 ticks a second,
    // or 36 km/h. The y component of .5 is left out.
    mc.player.setDeltaMovement(new Vec3(.3, .5, .4));
    String[] v = {"'10.00 b/s", "'36.00 km/h", "'0.50 b/tick"};
    for (Hud.SpeedUnits u : Hud.SpeedUnits.values()) {
      hud.speedUnit.setValue(u);
      // The expected texts are indexed by ordinal, so their order must follow the SpeedUnits
      // constants.
      assertTrue(lines().contains(v[u.ordinal()] + "'0,175s"));
    }
  }
  @Test void image(@TempDir Path dir) throws Exception {
    Path f = dir.resolve("i.png");
    // Image type 1 is TYPE_INT_RGB, and the 16x8 size is what the drawn image must report.
    ImageIO.write(new BufferedImage(16, 8, 1), "png", f.toFile());
    hud.customImagePath.setValue(f + "");
    assertTrue(frame().contains("customimage at 200,200 size 16x8"));
    // A path to a file that doesn't exist leaves no texture drawn.
    hud.customImagePath.setValue(f + "x");
    assertFalse(frame().contains("texture"));
  }
  @Test void editor() {
    var m = mc.mouseHandler;
    key(344, 1);
    key(344, 0);
    // Right shift opens the GUI, and this click selects the HUD editor tab.
    click(190, 8, 0);
    m.onMove(0, 5, 5);
    m.onPress(0, 0, 1, 0);
    // Pressing at 5,5 and moving to 405,305 drags by 400,300.
    m.onMove(0, 405, 305);
    frame();
    // After release, later mouse moves no longer move the element, so the fill stays at 401,301.
    m.onPress(0, 0, 0, 0);
    m.onMove(0, 9, 9);
    assertTrue(frame().contains("fill  at 401,301 size 62x1 color #FFFFFFFF"));
    // Right-clicking at 10,178 hits the element drawn at 0,175, and after the screen closes
    // nothing is drawn there.
    click(10, 178, 1);
    mc.setScreen(null);
    assertFalse(frame().contains(" at 0,175"));
  }
}
