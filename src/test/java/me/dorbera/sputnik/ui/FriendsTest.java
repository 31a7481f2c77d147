/*
 * Checks editing a friend's nickname on the Amigos tab of the GUI, which is reached with right
 * shift and a click at 576,8. The tests type keys and check what is drawn, what FriendManager
 * returns and what is in the friends file. open writes a single friend to the file and loads it by
 * constructing FriendManager before opening the GUI.
 */
package me.dorbera.sputnik.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import me.dorbera.sputnik.GameTest;
import me.dorbera.sputnik.friend.FriendManager;

import org.junit.jupiter.api.Test;

class FriendsTest extends GameTest {
    /**
     * A relative path, so the tests write the file under the working directory.
     */
    static final Path F = Path.of("sputnik/friends.json");

    /** one friend named n in the file, read at start, then the GUI opened on the Amigos tab */
    static void open(String n) throws Exception {
        Files.createDirectories(F.getParent());
        // The JSON uses single quotes, and the UUID 0-0-0-0-1 is shown padded to full width.
        Files.writeString(F, "[{'uuid':'0-0-0-0-1','name':'" + n + "','befriendedAt':0}]");
        new FriendManager();
        // 344 is right shift.
        type(344);
        click(576, 8, 0);
    }

    static void type(int... keys) {
        for (int k : keys) { key(k, 1); key(k, 0); }
    }

    static String nick() { return FriendManager.INSTANCE.getFriends().getFirst().getDisplayName(); }

    /**
     * Drawn texts are recorded in quotes, so the match is exact.
     */
    static boolean drawn(String text) {
        mc.renderFrame();
        return mc.gameRenderer.lastGui.drawn.stream().anyMatch(d -> d.text().equals("'" + text + "'"));
    }

    @Test
    void aClickedNicknameIsRenamedByTypedKeysAndSaved() throws Exception {
        open("Al");
        assertTrue(drawn("UUID: 00000000-0000-0000-0000-000000000001"));
        // Clicking here starts editing the nickname.
        click(50, 60, 0);
        // Backspace and space turn "Al" into "A ". With shift held, B and 1 add "B!", then O adds
        // "o" and Enter submits "A B!o".
        type(259, 32);
        key(340, 1); type(66, 49); key(340, 0);
        type(79, 257);
        assertTrue(drawn("A B!o"));
        // A new FriendManager rereads the file, which shows the change was saved.
        assertEquals("A B!o", new FriendManager().getFriends().getFirst().getDisplayName());
    }

    @Test
    void escapeWhitespacePasteAndRemoval() throws Exception {
        open("B");
        click(50, 60, 0);
        // X, Escape, Enter: Escape drops the pending "BX" and the GUI stays open.
        type(88, 256, 257);
        assertNotNull(mc.gui.screen(), "Escape while editing keeps the GUI open");
        assertEquals("B", nick(), "and drops the edit");
        click(50, 60, 0);
        // Backspace removes "B" and a space leaves only whitespace, so Enter changes nothing.
        type(259, 32, 257);
        assertEquals("B", nick(), "whitespace only is not submitted");
        String c = "0123456789".repeat(4);
        mc.keyboardHandler.setClipboard(c);
        click(50, 60, 0);
        // Ctrl+V pastes 40 characters after "B", and only 31 of them are kept, for 32 characters
        // in all.
        key(341, 1); type(86); key(341, 0);
        type(257);
        assertEquals("B" + c.substring(0, 31), nick());
        // This click removes the friend: the file becomes an empty array and a message is drawn.
        click(195, 52, 0);
        assertEquals("[]", Files.readString(F));
        assertTrue(drawn("B ya no es tu amigo"));
    }
}
