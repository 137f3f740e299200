/*
 * Server-side entry point: loads the settings file under the working directory, registers the sync
 * payload's codec before any player can join, sends each joining player the current switch and
 * cooldown, and passes every use-on-player interaction to PlayerFeeder while the mod is enabled.
 */
package th.in.tamkungz.letyourfriendeating;

import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1657;

import th.in.tamkungz.letyourfriendeating.config.ModConfig;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup.ConfigSyncPayload;

public class FeedMod implements ModInitializer {
    @Override
    public void onInitialize() {
        ModConfig.load(Path.of(""));
        PayloadTypeRegistry.playS2C().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
            sender.sendPacket(new ConfigSyncPayload(ModConfig.enabled, ModConfig.cooldown)));
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Returning field_5811 leaves the interaction to later listeners, since the event
            // invoker only stops on another result.
            if (!ModConfig.enabled || !(entity instanceof class_1657 target)) return class_1269.field_5811;
            return PlayerFeeder.tryFeed(player, target, hand);
        });
    }
}
