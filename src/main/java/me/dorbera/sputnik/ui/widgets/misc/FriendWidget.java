/*
 * Draws one row of a friends list: the friend's face, name, nickname, befriended date and UUID,
 * with a small remove button in the top-right corner. Clicks go first to the remove button, which
 * passes the friend to the onRemove callback, and then to an embedded text field used for
 * renaming. The field is positioned and drawn only while focused; otherwise the display name is
 * drawn in its place, and left-clicking that band loads the current name into the field and
 * focuses it. Submitting a non-blank nickname renames the friend through the FriendManager
 * singleton.
 */
package me.dorbera.sputnik.ui.widgets.misc;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;

import me.dorbera.sputnik.friend.Friend;
import me.dorbera.sputnik.friend.FriendManager;
import me.dorbera.sputnik.ui.widgets.Widget;
import me.dorbera.sputnik.util.Colors;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.PlayerFaceExtractor;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

public class FriendWidget extends Widget {

    private static final int PADDING = 6;
    private static final int HEAD_SIZE = 28;
    private static final int REMOVE_SIZE = 14;

    /**
     * One formatter is shared by every row; SimpleDateFormat keeps internal state between calls,
     * and here it is used only from render.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");

    private final Friend friend;
    private final Consumer<Friend> onRemove;
    private final TextFieldWidget nickField;

    public FriendWidget(Friend friend, int x, int y, int w, int h, Consumer<Friend> onRemove) {
        super(x, y, w, h);
        this.friend = friend;
        this.onRemove = onRemove;
        // The field starts with zero position and width because render sets its real bounds on
        // each frame. Its height of 14 matches the clickable nickname band in isNickHovered.
        this.nickField = new TextFieldWidget(() -> "sputnik.ui.friends.nickplaceholder", 0, 0, 0, 14)
                .maxLength(32)
                .onSubmit(nick -> FriendManager.INSTANCE.rename(friend, nick));
    }

    /**
     * Moves and resizes the row in place, keeping the same friend and any nickname edit in
     * progress.
     */
    public void updateBounds(int x, int y, int w, int h) {
        this.x = x; this.y = y; this.w = w; this.h = h;
    }

    @Override
    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        boolean hovered = isHovered(mouseX, mouseY);
        gui.fill(x, y, x + w, y + h, hovered ? Colors.buttonColor.brighter().getRGB() : Colors.buttonColor.getRGB());

        int headX = x + PADDING;
        int headY = y + (h - HEAD_SIZE) / 2;
        drawHead(gui, headX, headY);

        int textX = headX + HEAD_SIZE + 8;
        // The text column stops 4 pixels before the padding and remove button; with x=0 and w=200,
        // textX is 42 and textW is 200-14-6-4-42 = 134.
        int textW = x + w - REMOVE_SIZE - PADDING - 4 - textX;

        gui.text(mc.font, friend.getName(), textX, y + PADDING, -1, true);

        // The nickname line sits one font line plus 2 pixels below the name.
        int nickY = y + PADDING + mc.font.lineHeight + 2;

        // The field's bounds are reassigned on each frame so it follows any updateBounds call.
        if (nickField.isFocused()) {
            nickField.setX(textX); nickField.setY(nickY); nickField.setW(textW);
            nickField.render(gui, mouseX, mouseY, delta);
        } else {
            gui.text(mc.font, friend.getDisplayName(), textX, nickY, Colors.mainColor.getRGB(), true);
        }

        String date = DATE_FORMAT.format(new Date(friend.getBefriendedAt()));
        gui.text(mc.font, Component.translatable("sputnik.ui.friends.befriendedon", date), textX, y + h - mc.font.lineHeight - 5, Colors.instructionsTextColor.getRGB(), true);

        String uuid = this.friend.getUuid().toString();
        gui.text(mc.font, Component.translatable("sputnik.ui.friends.uuid", uuid), textX, y + 24 + mc.font.lineHeight, Colors.instructionsTextColor.getRGB(), true);

        drawRemoveButton(gui, mouseX, mouseY);
    }

    /**
     * Falls back to a plain panel-coloured square when getPlayerInfo returns null.
     */
    private void drawHead(GuiGraphicsExtractor gui, int hx, int hy) {
        PlayerInfo info = friend.getPlayerInfo();
        if (info != null) {
            PlayerFaceExtractor.extractRenderState(gui, info.getSkin(), hx, hy, HEAD_SIZE, -1);
        } else {
            gui.fill(hx, hy, hx + HEAD_SIZE, hy + HEAD_SIZE, Colors.panelBgColor.getRGB());
        }
    }

    private void drawRemoveButton(GuiGraphicsExtractor gui, int mouseX, int mouseY) {
        // The box is inset 5 pixels from the right and top edges; isRemoveHovered repeats this
        // math, so both must change together.
        int rx = x + w - REMOVE_SIZE - 5;
        int ry = y + 5;
        boolean hovered = isRemoveHovered(mouseX, mouseY);
        gui.fill(rx, ry, rx + REMOVE_SIZE, ry + REMOVE_SIZE, hovered ? new Color(200, 60, 60).brighter().getRGB() : new Color(150, 40, 40).getRGB());
        gui.text(mc.font, "x", rx + REMOVE_SIZE/2 - 2, ry + REMOVE_SIZE/2 - mc.font.lineHeight/2, -1, true);
    }

    /**
     * The remove check runs first, so the button works even while a nickname is being edited.
     * While the field is focused, every other click goes to it, and a click outside its box
     * unfocuses it without renaming.
     */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int button) {
        if (button == 0 && isRemoveHovered(mouseX, mouseY)) {
            onRemove.accept(friend);
            return;
        }

        if (nickField.isFocused()) {
            nickField.mouseClicked(mouseX, mouseY, button);
            return;
        }

        // Only a left click on the nickname band starts editing, and the field is prefilled with
        // the current display name.
        if (button == 0 && isNickHovered(mouseX, mouseY)) {
            nickField.setText(friend.getDisplayName());
            nickField.setFocused(true);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int button) {
        nickField.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void onKey(int key, int action) {
        if (nickField.isFocused()) nickField.onKey(key, action);
    }

    /**
     * True while the nickname is being edited, so the caller can route keyboard input to this row.
     */
    public boolean isCapturingInput() {
        return nickField.isFocused();
    }

    /**
     * Repeats render's layout math; the right bound equals textX + textW, and the band is 14
     * pixels tall like the field.
     */
    private boolean isNickHovered(int mouseX, int mouseY) {
        int textX = x + PADDING + HEAD_SIZE + 8;
        int nickY = y + PADDING + mc.font.lineHeight + 2;
        return mouseX >= textX && mouseX < x + w - REMOVE_SIZE - PADDING - 4 && mouseY >= nickY && mouseY < nickY + 14;
    }

    private boolean isRemoveHovered(int mouseX, int mouseY) {
        int rx = x + w - REMOVE_SIZE - 5;
        int ry = y + 5;
        return mouseX >= rx && mouseX < rx + REMOVE_SIZE && mouseY >= ry && mouseY < ry + REMOVE_SIZE;
    }

    /**
     * Left and top edges are inclusive and right and bottom edges exclusive, unlike the strict
     * bounds in TextFieldWidget.
     */
    @Override
    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    public Friend getFriend() { return friend; }
}
