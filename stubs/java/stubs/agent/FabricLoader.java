// Stands in for Fabric Loader: reads every fabric.mod.json on the class path, hands their mixin
// configs to Mixin, loads their language files and starts their client entrypoints.
package stubs.agent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.locale.Language;

public class FabricLoader {
    static List<JsonObject> mods() {
        try {
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(in).getAsJsonObject());
                }
            }
            return mods;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void startClient() {
        for (JsonObject mod : mods()) {
            Language.getInstance().load(mod.get("id").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("client")) continue;
            // Each client entry is read as a plain class name string here, while Fabric Loader
            // also accepts an object that names an adapter and a value.
            for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                try {
                    ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot start " + entrypoint, e);
                }
                System.out.println("[fabric] loaded " + mod.get("id").getAsString() + " through " + entrypoint.getAsString());
            }
        }
    }
}
