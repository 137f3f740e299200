/*
 * Client entry point: the server's sync payload overwrites the static ModConfig fields, so
 * client-side checks use the server's switch and cooldown instead of any local file.
 */
package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import th.in.tamkungz.letyourfriendeating.config.ModConfig;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup.ConfigSyncPayload;

public class FeedModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.ID, (payload, context) -> {
            ModConfig.enabled = payload.enabled();
            ModConfig.cooldown = payload.cooldown();
        });
    }
}
