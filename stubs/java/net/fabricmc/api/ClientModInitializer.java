// Stand-in for Fabric Loader's client entrypoint interface (net.fabricmc.api, not served).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
