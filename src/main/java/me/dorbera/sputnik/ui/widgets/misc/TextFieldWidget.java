/*
 * Provides a single-line text input that keeps its text in a StringBuilder. It draws a filled box
 * showing either the text, followed by an underscore cursor while focused, or an italic translated
 * placeholder when it is empty and unfocused. Focus comes from a left click inside the box or from
 * setFocused, and key presses are handled only while focused, with GLFW key codes turned into
 * characters through KeyUtil. Enter passes the trimmed text to onSubmit when it is non-empty, then
 * clears and unfocuses; Escape clears and unfocuses without calling back.
 */
package me.dorbera.sputnik.ui.widgets.misc;

import java.awt.Color;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.blaze3d.platform.InputConstants;

import me.dorbera.sputnik.ui.widgets.Widget;
import me.dorbera.sputnik.util.Colors;
import me.dorbera.sputnik.util.KeyUtil;
import me.dorbera.sputnik.util.MiscUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class TextFieldWidget extends Widget {

    private final StringBuilder buffer = new StringBuilder();
    /**
     * Supplies a translation key that is resolved on each render.
     */
    private final Supplier<String> placeholder;
    private boolean focused;
    private int maxLength = 64;
    private Consumer<String> onSubmit;

    public TextFieldWidget(Supplier<String> placeholder, int x, int y, int w, int h) {
        super(x, y, w, h);
        this.placeholder = placeholder;
    }

    public TextFieldWidget maxLength(int maxLength) { this.maxLength = maxLength; return this; }
    public TextFieldWidget onSubmit(Consumer<String> onSubmit) { this.onSubmit = onSubmit; return this; }

    @Override
    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        Color bg = focused
                ? Colors.buttonColor.darker()
                : isHovered(mouseX, mouseY) ? Colors.buttonColor.brighter() : Colors.buttonColor;
        gui.fill(x, y, x + w, y + h, bg.getRGB());

        boolean empty = buffer.isEmpty();
        // A focused but empty field shows only the "_" cursor.
        Component label = (!focused && empty)
                ? Component.literal(ChatFormatting.ITALIC.toString()).append(Component.translatable(placeholderKey()))
                : Component.literal(focused ? buffer + "_" : buffer.toString());

        gui.text(
            mc.font, label,
            x + 5, y + h / 2 - mc.font.lineHeight / 2,
            (empty && !focused) ? Color.LIGHT_GRAY.getRGB() : -1,
            true
        );
    }

    private String placeholderKey() {
        return placeholder.get();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        // Every click resets focus, so a click elsewhere or with another button unfocuses the
        // field but keeps its text.
        focused = (button == 0 && isHovered(mouseX, mouseY));
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) { }

    @Override
    public void onKey(int key, int action) {
        // Only press and repeat actions get past this check, so one keystroke is not handled
        // twice.
        if (!focused || action == GLFW.GLFW_RELEASE) return;

        if (key == InputConstants.KEY_V && KeyUtil.isKeyDown(InputConstants.KEY_LCONTROL)) {
            // The paste is limited to the remaining capacity, maxLength minus the current length.
            buffer.append(MiscUtil.getPasteContent(maxLength - buffer.length()));
            return;
        }

        switch (key) {
            case InputConstants.KEY_SPACE -> charTyped(' ');
            case InputConstants.KEY_ESCAPE -> { buffer.setLength(0); focused = false; }
            case InputConstants.KEY_RETURN -> submit();
            case InputConstants.KEY_BACKSPACE -> MiscUtil.backspace(buffer);
            default -> {
                String c = KeyUtil.getKeyName(key);
                // Only single-character key names are typed; Shift maps them through shiftKey,
                // otherwise they are lowercased, and longer names such as function keys are
                // ignored.
                if (c.length() == 1) charTyped(KeyUtil.isShiftDown() ? KeyUtil.shiftKey(c).charAt(0) : c.toLowerCase().charAt(0));
            }
        }
    }

    private void submit() {
        String text = buffer.toString().trim();
        // Whitespace-only input skips the callback but still clears and unfocuses below.
        if (!text.isEmpty() && onSubmit != null)
            onSubmit.accept(text);
        buffer.setLength(0);
        focused = false;
    }

    private void charTyped(char c) {
        if (buffer.length() >= maxLength) return;
        buffer.append(c);
        // The text plus its cursor must fit the box minus the 5-pixel inset on each side. With
        // w=100 it must stay within 90 pixels, otherwise the character just added is removed.
        if (mc.font.width(buffer + "_") > w - 10)
            MiscUtil.backspace(buffer);
    }

    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX > x && mouseX < x + w && mouseY > y && mouseY < y + h;
    }

    public String getText() { return buffer.toString(); }
    public void setText(String text) {
        buffer.setLength(0);
        // Text longer than maxLength is cut to maxLength characters; pixel width is not checked
        // here.
        buffer.append(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }
    public void clear() { buffer.setLength(0); }
    public boolean isFocused() { return focused; }
    public void setFocused(boolean focused) { this.focused = focused; }
}
