package me.dorbera.sputnik.ui.hud.elements;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.module.modules.client.Hud;
import me.dorbera.sputnik.ui.hud.HudElement;
import me.dorbera.sputnik.ui.hud.HudRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Lists enabled modules. The sort order and the text alignment depend on which half of the screen
 * the element sits in.
 */
public class ArrayListElement extends HudElement {
    public ArrayListElement() {
        super("arraylist", 2, 2);
    }

    private List<Module> getSortedModules() {
        // The sort uses the width of getName, while the drawing below uses getDisplayName.
        List<Module> sorted = ModuleManager.INSTANCE.getModules().stream()
            .filter(Module::isEnabled)
            .filter(Module::isVisible)
            .sorted(Comparator.comparingInt(m -> mc.font.width(m.getName())))
            .collect(Collectors.toList());

        // In the upper half the longest name ends up on top. In the lower half the list keeps
        // ascending order, so the longest name sits at the bottom, next to the screen edge.
        return isLowerHalf() ? sorted : sorted.reversed();
    }

    private boolean isRightHalf() {
        return x > mc.getWindow().getGuiScaledWidth() / 2;
    }

    private boolean isLowerHalf() {
        return y > mc.getWindow().getGuiScaledHeight() / 2;
    }

    @Override
    public void renderInGame(GuiGraphicsExtractor gui, float delta, Hud hud) {
        List<Module> modules = getSortedModules();
        boolean shadow = hud != null && hud.shadow.getValue();
        int lineHeight = mc.font.lineHeight + 1;

        // A zero size makes the editor background collapse when nothing is enabled.
        if (modules.isEmpty()) {
            w = 0;
            h = 0;
            return;
        }

        boolean rightAlign = isRightHalf();
        int maxWidth = modules.stream().mapToInt(m -> mc.font.width(m.getDisplayName())).max().orElse(0);

        int currY = y;
        for (Module module : modules) {
            if (!module.isVisible()) continue;

            String name = module.getDisplayName();
            int textWidth = mc.font.width(name);
            // Right alignment makes each line end at x + maxWidth. For example, maxWidth 80 and
            // textWidth 50 draw at x + 30.
            int drawX = rightAlign ? x + (maxWidth - textWidth) : x;
            int color = module.getArraylistColor().getRGB();

            HudRenderer.INSTANCE.drawSnappedText(gui, name, drawX, currY, color, shadow);
            currY += lineHeight;
        }

        w = maxWidth;
        // Drops the trailing 1px gap: three lines with lineHeight 10 give h = 29.
        h = currY - y - 1;
    }

    @Override
    public void renderInEditor(GuiGraphicsExtractor gui, Hud hud) {
        drawEditorBackground(gui);
        // The background uses w and h from the previous frame, because renderInGame updates them
        // after it is drawn.
        renderInGame(gui, 0F, hud);
    }

    @Override
    public List<Component> getTooltip() {
        return List.of(
            Component.translatable("sputnik.hud.element.arraylist.name"),
            Component.translatable("sputnik.hud.element.arraylist.desc")
        );
    }
}
