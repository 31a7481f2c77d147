/*
 * Checks that the mod's mixins take effect in the running test client, and that a mixin which
 * cannot apply makes a fresh client process fail. The first test checks several mixins in turn:
 * the food list is filled, an inventory change fires one event, and render states gain the added
 * members. The second starts a child JVM with the same java agent and the broken test mod on its
 * classpath, then checks the exit code and the output.
 */
package me.dorbera.sputnik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.dorbera.neutrino.EventListener;

import java.lang.management.ManagementFactory;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.dorbera.sputnik.event.interact.UpdateInventoryEvent;
import me.dorbera.sputnik.mixin.accessors.LayerRenderStateAccessor;
import me.dorbera.sputnik.mixinterfaces.IEntityRenderState;
import me.dorbera.sputnik.util.Lists;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class MixinAgentTest extends GameTest {
    /**
     * Filled by onInventory only while this test object is subscribed.
     */
    private final List<UpdateInventoryEvent> inventoryEvents = new ArrayList<>();

    @EventListener
    private void onInventory(UpdateInventoryEvent event) {
        inventoryEvents.add(event);
    }

    @Test
    void theModsMixinsAreWovenIntoTheStandIn() {
        // ReferenceMixin recorded the foods, and only them, when their components were bound
        assertTrue(Lists.foodList.containsAll(List.of(Items.APPLE, Items.BREAD, Items.COOKED_BEEF, Items.ROTTEN_FLESH, Items.GOLDEN_APPLE)));
        assertFalse(Lists.foodList.contains(Items.STONE));
        assertEquals("minecraft.apple", Lists.foodNames.get(Items.APPLE));

        // Subscribed only around the inventory change, so events from other steps are not counted.
        Sputnik.EVENT_BUS.subscribe(this);
        mc.player.getInventory().setItem(0, new ItemStack(Items.APPLE, 1));
        mc.player.getInventory().setChanged();
        Sputnik.EVENT_BUS.unsubscribe(this);
        assertEquals(1, inventoryEvents.size());
        // Exactly one event, and its previous contents show slot 0 empty before the apple was put
        // in.
        assertTrue(inventoryEvents.getFirst().getPrev().getFirst().isEmpty());

        // The cast succeeds only if a mixin made EntityRenderState implement IEntityRenderState;
        // otherwise a ClassCastException fails the test.
        IEntityRenderState state = (IEntityRenderState) new EntityRenderState();
        state.sputnik$setEntity(mc.player);
        assertSame(mc.player, state.sputnik$getEntity());
        // Passes only if the accessor mixin applied to LayerRenderState and its transform getter
        // returns a value.
        assertTrue(((Object) new ItemStackRenderState.LayerRenderState()) instanceof LayerRenderStateAccessor accessor && accessor.sputnik$getTransform() != null);
    }

    @Test
    void aMixinThatCannotApplyStopsTheRun() throws Exception {
        // Reuses this JVM's -javaagent argument, so the child run weaves mixins the same way;
        // orElseThrow fails the test if there is none.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("-javaagent:")).findFirst().orElseThrow();
        // The broken mod's folder is found through its fabric.mod.json on the test classpath and
        // is appended to the child's classpath.
        Path broken = Path.of(getClass().getResource("/broken/fabric.mod.json").toURI()).getParent();
        Process run = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent,
            "-cp", System.getProperty("java.class.path") + java.io.File.pathSeparator + broken, "net.minecraft.client.main.Main")
            .redirectInput(ProcessBuilder.Redirect.from(new java.io.File("/dev/null"))).redirectErrorStream(true).start();
        // All the output is read before waitFor, so the child cannot block on a full output pipe.
        String output = new String(run.getInputStream().readAllBytes());
        // Both exit code 1 and the failure message are required; the output is passed as the
        // assertion message so a failure shows the child's log.
        assertEquals(1, run.waitFor(), output);
        assertTrue(output.contains("mixin failed on net/minecraft/client/Minecraft"), output);
    }
}
