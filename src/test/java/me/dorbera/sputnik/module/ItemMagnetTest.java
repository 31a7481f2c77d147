/*
 * Checks when ItemMagnet sends position packets toward a diamond dropped within its rango of 6. It
 * also checks when it stops: when the item is gone, out of range or already reached, or when the
 * inventory is full. ticks(n) turns each tick into one character, x if the list from sent() grew
 * and . if not, so every test asserts a rhythm as a string.
 */
package me.dorbera.sputnik.module;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.module.modules.movement.ItemMagnet;
import me.dorbera.sputnik.module.setting.Setting;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket.Pos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class ItemMagnetTest extends GameTest {
  /**
   * Items land on the player's row (y 64, z .5), so only x sets the distance from the player at x
   * .5.
   */
  static ItemEntity drop(double x) {
    var e = new ItemEntity(new ItemStack(DIAMOND, 1));
    e.setPos(x, 64, .5);
    mc.level.addEntity(e);
    return e;
  }
  /**
   * Sizes are compared before and after each tick, so packets that were already in the list don't
   * count.
   */
  static String ticks(int n) {
    String r = "";
    for (int i = 0; i < n; i++) {
      int k = sent().size();
      mc.tick();
      r += sent().size() > k ? "x" : ".";
    }
    return r;
  }
  /**
   * Range 6 puts a drop at x 4.5, four blocks from the player, in reach.
   */
  @BeforeEach void on() {
    ((Setting) enable(ItemMagnet.class).getSettingGroups().stream().flatMap(g -> g.getSettings().stream()).filter(s -> s.getName().equals("rango")).findAny().get()).setValue(6d);
  }
  @Test void fetches() {
    var e = drop(4.5);
    // Nothing is sent on the first tick after the drop.
    assertEquals(".x", ticks(2));
    // A fetch is two packets: one to the item's position, then one back to the starting position.
    assertEquals(List.of(new Pos(4.5, 64, .5, true, false), new Pos(.5, 64, .5, true, false)), sent());
    e.discard();
    // Once the item is discarded, no packets are sent.
    assertEquals("...", ticks(3));
    drop(4.5);
    // One tick consumes the first-tick pause for the new drop before the player moves away.
    ticks(1);
    mc.player.setPos(20.5, 64, .5); // out of range
    assertEquals("...", ticks(3));
  }
  @Test void pairsEveryThirdTickUntilTouching() {
    drop(4.5);
    // After the first fetch on tick two, fetches repeat every third tick.
    assertEquals(".x..x..x", ticks(8));
    // Standing on the item stops the fetches.
    mc.player.setPos(4.5, 64, .5);
    assertEquals("...", ticks(3));
  }
  @Test void skipsUntilInventoryChanges() {
    var inv = mc.player.getInventory();
    // All 36 slots are filled with full stone stacks, leaving no room for a diamond.
    for (int i = 0; i < 36; i++) inv.setItem(i, new ItemStack(STONE, 64));
    drop(4.5);
    assertEquals("...", ticks(3));
    // Freeing a slot without setChanged still sends nothing, so the module only rechecks after a
    // change notice.
    inv.setItem(0, new ItemStack(DIAMOND, 1));
    assertEquals("...", ticks(3));
    // After setChanged the usual pattern resumes: a quiet tick, then a fetch.
    inv.setChanged();
    assertEquals(".x", ticks(2));
    inv.setItem(0, new ItemStack(STONE, 64)); // full while fetching
    assertEquals("...", ticks(3));
  }
}
