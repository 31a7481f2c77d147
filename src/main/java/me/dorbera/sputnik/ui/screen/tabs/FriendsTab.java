package me.dorbera.sputnik.ui.screen.tabs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.dorbera.sputnik.friend.Friend;
import me.dorbera.sputnik.friend.FriendManager;
import me.dorbera.sputnik.ui.hud.HudRenderer;
import me.dorbera.sputnik.ui.widgets.misc.FriendWidget;
import me.dorbera.sputnik.util.Colors;
import me.dorbera.sputnik.util.I18nUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * Lays out friend cards in a grid of three columns.
 */
public class FriendsTab {
    private static final Minecraft mc = Minecraft.getInstance();

    private static final int COLUMNS = 3;
    private static final int CARD_HEIGHT = 60;
    private static final int MARGIN = 6;
    private static final int TOP = 40;

    /**
     * Insertion order keeps click and key dispatch in the same order as friends were added.
     */
    private final Map<UUID, FriendWidget> widgets = new LinkedHashMap<>();
    public void render(GuiGraphicsExtractor gui, int mouseX, int mouseY, float delta) {
        List<Friend> friends = FriendManager.INSTANCE.getFriends();
        // Syncing before layout guarantees that widgets.get below finds a widget for every friend.
        syncWidgets(friends);

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        // For example, a width of 480 gives 160 per column, with cards 148 wide at x = 6, 166 and
        // 326.
        int cardWidth = screenWidth / COLUMNS;

        gui.centeredText(mc.font, Component.translatable("sputnik.ui.friends.title"), screenWidth / 2, 26, Colors.mainColor.getRGB());

        if (friends.isEmpty()) {
            gui.centeredText(mc.font, Component.translatable("sputnik.ui.friends.empty"), screenWidth / 2, 60, Colors.instructionsTextColor.getRGB());
            return;
        }

        int col = 0, row = 0;
        for (Friend friend : friends) {
            FriendWidget widget = widgets.get(friend.getUuid());
            int cx = col * cardWidth + MARGIN;
            // Each row is CARD_HEIGHT + MARGIN = 66 tall.
            int cy = TOP + row * (CARD_HEIGHT + MARGIN);
            int cw = cardWidth - MARGIN * 2;

            widget.updateBounds(cx, cy, cw, CARD_HEIGHT);
            widget.render(gui, mouseX, mouseY, delta);

            col++;
            if (col >= COLUMNS) {
                col = 0;
                row++;
            }
        }
    }

    private void syncWidgets(List<Friend> friends) {
        // Drops the widgets of friends who are no longer listed.
        widgets.keySet().removeIf(uuid -> friends.stream().noneMatch(f -> f.getUuid().equals(uuid)));
        for (Friend friend : friends) {
            // Each UUID gets one widget, which keeps its state across frames and holds the Friend
            // object it was created with.
            widgets.computeIfAbsent(friend.getUuid(), uuid -> new FriendWidget(friend, 0, 0, 0, CARD_HEIGHT, this::remove));
        }
    }

    private void remove(Friend friend) {
        // Only the manager changes here, and the widget map is pruned on the next render. This
        // lets it run safely while mouseClicked iterates the widgets.
        FriendManager.INSTANCE.remove(friend);
        HudRenderer.INSTANCE.pushNotification(
            I18nUtil.orElse("sputnik.ui.friends.title", "amigos"),
            I18nUtil.orElse("sputnik.ui.friends.removed", "sputnik.ui.friends.removed", friend.getName())
        );
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        for (FriendWidget widget : widgets.values()) {
            // A widget that is capturing input still gets clicks outside its bounds.
            if (widget.isHovered(mouseX, mouseY) || widget.isCapturingInput()) {
                widget.mouseClicked(mouseX, mouseY, button);
            }
        }
    }

    /**
     * Keys go only to widgets that are capturing input.
     */
    public void onKey(int key, int action) {
        for (FriendWidget widget : widgets.values()) {
            if (widget.isCapturingInput()) {
                widget.onKey(key, action);
            }
        }
    }

    public boolean isCapturingInput() {
        return widgets.values().stream().anyMatch(FriendWidget::isCapturingInput);
    }
}
