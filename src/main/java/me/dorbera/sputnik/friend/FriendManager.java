/*
 * Holds the friend list in memory and mirrors it to a JSON file. The constructor loads the file
 * once if it exists, and remove and rename write the whole list back after each change. The newest
 * instance is published through INSTANCE, so it must be built once at start-up, as Sputnik does,
 * before other code reads it.
 */
package me.dorbera.sputnik.friend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.dorbera.sputnik.Sputnik;

import net.minecraft.client.Minecraft;

/**
 * Friends are read from sputnik/friends.json in the game folder and saved back on every change.
 */
public class FriendManager {
    public static FriendManager INSTANCE;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path file = Minecraft.getInstance().gameDirectory.toPath().resolve("sputnik/friends.json");
    private final List<Friend> friends = new ArrayList<>();

    public FriendManager() {
        INSTANCE = this;
        if (!Files.exists(file)) return;
        try {
            // A read error is logged and leaves the list empty.
            friends.addAll(GSON.fromJson(Files.readString(file), new TypeToken<List<Friend>>() {}.getType()));
        } catch (IOException e) {
            Sputnik.LOGGER.error("no se pudo leer " + file + ": " + e.getMessage());
        }
    }

    /**
     * Returns the live list, so edits made through it are not saved until the next remove or
     * rename.
     */
    public List<Friend> getFriends() { return friends; }

    public void remove(Friend friend) {
        friends.remove(friend);
        save();
    }

    public void rename(Friend friend, String nickname) {
        friend.setNickname(nickname);
        save();
    }

    private void save() {
        try {
            // The folder is created first because it may not exist yet. A write failure is only
            // logged, and the change stays in memory.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(friends));
        } catch (IOException e) {
            Sputnik.LOGGER.error("no se pudo guardar " + file + ": " + e.getMessage());
        }
    }
}
