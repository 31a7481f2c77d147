/*
 * Drawing and clicking are linked through rows: each render rebuilds the list of clickable lines
 * with their handlers, and mouseClicked runs the first row under the pointer with the button
 * pressed. Three fields carry a choice from one frame to the next: opened is the module whose
 * settings are shown, editing is the setting whose line the shared text field replaces, and
 * listening is the key setting waiting for a key. The owning screen routes clicks and keys here
 * and asks isCapturingInput before letting Escape close it.
 */
package me.dorbera.sputnik.ui.screen.tabs;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import me.dorbera.sputnik.module.Category;
import me.dorbera.sputnik.module.Module;
import me.dorbera.sputnik.module.ModuleManager;
import me.dorbera.sputnik.module.setting.Setting;
import me.dorbera.sputnik.module.setting.SettingGroup;
import me.dorbera.sputnik.module.setting.settings.BooleanSetting;
import me.dorbera.sputnik.module.setting.settings.ColorSetting;
import me.dorbera.sputnik.module.setting.settings.EnumSetting;
import me.dorbera.sputnik.module.setting.settings.FileSetting;
import me.dorbera.sputnik.module.setting.settings.KeySetting;
import me.dorbera.sputnik.module.setting.settings.ListSetting;
import me.dorbera.sputnik.module.setting.settings.NumberSetting;
import me.dorbera.sputnik.ui.widgets.misc.TextFieldWidget;
import me.dorbera.sputnik.util.Colors;
import me.dorbera.sputnik.util.KeyUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.lwjgl.glfw.GLFW;

/**
 * Modules by category on the left: a left click toggles one, a right click shows its settings on
 * the right. Booleans toggle, enums and numbers step forward with a left click and back with a
 * right click, a key setting takes the next key pressed, list options toggle one by one, and file
 * and colour settings (colour as AARRGGBB hex) are typed into a text field.
 */
public class ModulesTab {
    private static final Minecraft mc = Minecraft.getInstance();
    private static final int TOP = 22;
    private static final int LINE = 11;
    private static final int LIST_X = 6;
    private static final int LIST_WIDTH = 130;
    private static final int SETTINGS_X = 150;
    /**
     * Up to two decimals with trailing zeros dropped: 2.0 shows as 2, and 3.14159 shows as 3.14.
     */
    private static final DecimalFormat NUMBER = new DecimalFormat("0.##");

    /**
     * A click target spanning x to x + w and y to y + LINE; onClick receives the mouse button.
     */
    private record Row(int x, int y, int w, IntConsumer onClick) {
    }

    /**
     * The clickable lines of the last frame, so clicks land on what was drawn.
     */
    private final List<Row> rows = new ArrayList<>();
    /**
     * One field is shared by every text-typed setting; edit() points it at a setting, and render
     * moves it onto that setting's line. At most 256 characters can be typed.
     */
    private final TextFieldWidget field = new TextFieldWidget(() -> "sputnik.ui.modules.placeholder", 0, 0, 300, LINE).maxLength(256);
    private Module opened;
    private Setting<?> editing;
    /**
     * The key setting waiting for its next key, or null; onKey clears it.
     */
    private KeySetting listening;

    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        // The previous frame's rows are dropped before drawing, so no handler fires for a line
        // that has moved or vanished.
        rows.clear();
        // Once the field loses focus, by a submit or a click elsewhere, the setting returns to its
        // normal line on this frame.
        if (!field.isFocused()) editing = null;
        int y = TOP;
        for (Category category : Category.values()) {
            gui.text(mc.font, category.toString(), LIST_X, y, Colors.instructionsTextColor.getRGB(), true);
            y += LINE;
            for (Module module : ModuleManager.INSTANCE.getModules()) {
                if (module.getCategory() != category) continue;
                // Button 0, the left button, toggles the module; any other button opens its
                // settings.
                line(gui, LIST_X + 6, y, LIST_WIDTH, module.getDisplayName(), module.isEnabled() ? Colors.mainColor.getRGB() : -1,
                    button -> { if (button == 0) module.toggle(); else opened = module; });
                y += LINE;
            }
        }
        if (opened == null) return;

        // The settings column starts again at the top, beside the module list.
        y = TOP;
        gui.text(mc.font, opened.getDisplayName() + ": " + opened.getDescription(), SETTINGS_X, y, Colors.mainColor.getRGB(), true);
        for (SettingGroup group : opened.getSettingGroups()) {
            y += LINE;
            gui.text(mc.font, group.getName(), SETTINGS_X, y, Colors.instructionsTextColor.getRGB(), true);
            // A collapsed group shows only its name.
            if (!group.isExpanded()) continue;
            for (Setting<?> setting : group.getSettings()) {
                if (!setting.isVisible()) continue;
                y += LINE;
                // The setting being edited is drawn as the text field placed on this line, instead
                // of as its label.
                if (setting == editing) {
                    field.setX(SETTINGS_X + 6);
                    field.setY(y - 1);
                    field.render(gui, mouseX, mouseY, delta);
                } else {
                    // A list setting takes several lines, so y moves on to the last line
                    // renderSetting drew.
                    y = renderSetting(gui, setting, SETTINGS_X + 6, y);
                }
            }
        }
    }

    /**
     * Draws one setting from line y and returns the y of its last line.
     */
    private int renderSetting(GuiGraphicsExtractor gui, Setting<?> setting, int x, int y) {
        String label = setting.getName() + ": ";
        // Each row is clickable from x to the right edge of the scaled window.
        int w = mc.getWindow().getGuiScaledWidth() - x;
        switch (setting) {
            case BooleanSetting b -> line(gui, x, y, w, label + (b.getValue() ? "sí" : "no"), -1, button -> b.setValue(!b.getValue()));
            case NumberSetting n -> line(gui, x, y, w, label + NUMBER.format(n.getValue()), -1, button -> n.step(button == 0));
            case EnumSetting<?> e -> line(gui, x, y, w, label + e.getValue(), -1, button -> e.cycle(button == 0));
            case KeySetting k -> line(gui, x, y, w, label + (k == listening ? "..." : KeyUtil.getKeyName(k.getValue())), -1, button -> listening = k);
            case FileSetting f -> line(gui, x, y, w, label + f.getValue(), -1, button -> edit(f, f.getValue(), f::setValue));
            case ColorSetting c -> {
                // %08X prints all 32 bits including alpha, zero-padded: opaque red prints as
                // FFFF0000.
                String hex = String.format("%08X", c.getValue().getRGB());
                // The line is drawn in the colour itself. parseUnsignedInt accepts values above
                // 7FFFFFFF such as FFFF0000, which parseInt would reject, and Color(int, true)
                // keeps the top byte as alpha.
                line(gui, x, y, w, label + hex, c.getValue().getRGB(), button -> edit(c, hex, text -> c.setValue(new Color(Integer.parseUnsignedInt(text, 16), true))));
            }
            case ListSetting<?> list -> {
                gui.text(mc.font, label, x, y, -1, true);
                // The options follow the label, indented, one per line; the returned y is the last
                // option's line, so the next setting goes below it.
                return renderOptions(gui, list, x + 6, y, w);
            }
            default -> { }
        }
        return y;
    }

    /**
     * Generic so the option passed to toggle has the list's own element type. With no options, y
     * comes back unchanged.
     */
    private <T> int renderOptions(GuiGraphicsExtractor gui, ListSetting<T> list, int x, int y, int w) {
        for (T option : list.getOptions()) {
            y += LINE;
            line(gui, x, y, w, (list.isEnabled(option) ? "[x] " : "[ ] ") + list.getDisplayName(option), -1, button -> list.toggle(option));
        }
        return y;
    }

    private void line(GuiGraphicsExtractor gui, int x, int y, int w, String text, int color, IntConsumer onClick) {
        gui.text(mc.font, text, x, y, color, true);
        // Rows are added in drawing order, which is also the order in which clicks are tested
        // against them.
        rows.add(new Row(x, y, w, onClick));
    }

    /**
     * The submit handler is replaced on every edit, so a submit writes only to the setting being
     * edited.
     */
    private void edit(Setting<?> setting, String text, Consumer<String> onSubmit) {
        editing = setting;
        field.setText(text);
        field.setFocused(true);
        field.onSubmit(value -> {
            try {
                onSubmit.accept(value);
            } catch (NumberFormatException ignored) {
                // not a colour: the setting keeps its value
            }
        });
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        // while the field is focused every click goes to it, and a click elsewhere drops the edit
        if (field.isFocused()) {
            field.mouseClicked(mouseX, mouseY, button);
            return;
        }
        for (Row row : List.copyOf(rows)) {
            // The bounds are half-open, so a point on the border between two lines belongs to the
            // lower line.
            if (mouseX >= row.x && mouseX < row.x + row.w && mouseY >= row.y && mouseY < row.y + LINE) {
                row.onClick.accept(button);
                return;
            }
        }
    }

    public void onKey(int key, int action) {
        // Key binding comes before the field: the next key ends listening, whatever its action.
        if (listening != null) {
            // Escape cancels the binding
            if (key != GLFW.GLFW_KEY_ESCAPE) listening.setValue(key);
            listening = null;
        } else if (field.isFocused()) {
            field.onKey(key, action);
        }
    }

    /**
     * True while a key is awaited or text is being typed; the screen then does not close on
     * Escape, so Escape reaches onKey instead.
     */
    public boolean isCapturingInput() { return listening != null || field.isFocused(); }
}
