/*
 * Checks how KillAura chooses targets by reach, whitelist and blacklist, and its spam and timed
 * attack modes. mob places an entity on the player's row and returns the interact packet expected
 * when attacking it. hit clears the sent list, runs one tick and returns the last packet sent, or
 * null if nothing was sent.
 */
package me.dorbera.sputnik.module;

import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;

import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.combat.KillAura;
import me.dorbera.sputnik.module.setting.*;
import me.dorbera.sputnik.module.setting.settings.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.*;
import org.junit.jupiter.api.*;

class KillAuraTest extends GameTest {
  /**
   * Names must match exactly, so "entidades" and "entidades " are two different settings.
   */
  static <T extends Setting> T s(String n) {
    return (T) enable(KillAura.class).getSettingGroups().stream().flatMap(g -> g.getSettings().stream()).filter(x -> x.getName().equals(n)).findAny().get();
  }
  /**
   * Cycles forward until the value's text contains v.
   */
  static void mode(String n, String v) { for (EnumSetting e = s(n); !e.getValue().toString().contains(v); ) e.cycle(true); }
  static Object mob(EntityType t, double x) {
    var e = new Entity(t); e.setPos(x, 64, .5);
    mc.level.addEntity(e);
    return new ServerboundInteractPacket(e.getId(), true);
  }
  /**
   * Clearing first keeps packets from earlier ticks out of the result.
   */
  static Object hit() { sent().clear(); mc.tick(); return sent().isEmpty() ? null : sent().getLast(); }
  @BeforeEach void on() {
    s("alcance").setValue(3d);
    mode("modo de ataque", "spam");
    mode("modo de lista", "blanca");
    ListSetting w = s("entidades");
    // Only zombies are left enabled in the whitelist.
    w.setAll(false); w.setEnabled(ZOMBIE, true);
  }
  @Test void attacks() {
    s("mover la mano").setValue(true);
    var a = mob(ZOMBIE, 3);
    mc.tick();
    assertEquals("[ServerboundSwingPacket[hand=MAIN_HAND], " + a + "]", sent().toString());
  }
  @Test void rules() {
    // This zombie is 3.5 along x from the player at .5, beyond the reach of 3.
    mob(ZOMBIE, 4);
    assertNull(hit());
    var c = mob(COW, 1);
    // The cow at 1 is closer, but only the zombie at 3 is whitelisted, so the zombie is expected.
    var z = mob(ZOMBIE, 3);
    assertEquals(z, hit());
    ListSetting b = s("entidades ");
    b.setAll(false);
    // With an empty blacklist nothing is excluded, and the closer cow is chosen.
    mode("modo de lista", "negra");
    // Blacklisting cows turns the target back to the zombie.
    assertEquals(c, hit());
    b.setEnabled(COW, true);
    assertEquals(z, hit());
    mode("modo de ataque", "timeado");
    s("porcentaje de cooldown").setValue(40d);
    // At a 40 percent cooldown in timed mode, the first tick sends nothing and the next one
    // attacks.
    assertNull(hit());
    assertEquals(z, hit());
  }
}
