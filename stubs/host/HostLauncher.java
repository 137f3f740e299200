// Stand-in for Fabric Loader and a server: starts the mod's entrypoints and plays one feeding scene.
package host;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

import th.in.tamkungz.letyourfriendeating.config.ModConfig;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

public class HostLauncher {
    public static void main(String[] args) throws Exception {
        String modJson = new String(HostLauncher.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Picks up only the first class in each main or client array, and only with exactly this
        // spacing; Fabric Loader parses the JSON and runs every listed entrypoint.
        Matcher entry = Pattern.compile("\"(main|client)\": \\[\"([^\"]+)\"").matcher(modJson);
        while (entry.find()) {
            Object mod = Class.forName(entry.group(2)).getDeclaredConstructor().newInstance();
            if (mod instanceof ModInitializer main) main.onInitialize();
            else ((ClientModInitializer) mod).onInitializeClient();
            System.out.println("Started " + entry.group(1) + " entrypoint " + entry.group(2));
        }

        Map<String, Object> disk = new HashMap<>();
        class_3218 world = new class_3218(new class_26(disk));
        class_1657 feeder = new class_1657(world), target = new class_1657(world);
        target.method_7344().foodLevel = 4;
        target.method_6092(new class_1293(new class_6880<>(new class_1291()), 200));
        // The join fires with a null server, and the payload is looped back in-process to the
        // client receiver instead of crossing a connection.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(), payload -> {
            System.out.println("Join: server sends " + payload);
            new LoopbackPacketSender().sendPacket(payload);
        }, null);
        System.out.println("Client config: enabled=" + ModConfig.enabled + ", cooldown=" + ModConfig.cooldown);

        class_1792 bread = new class_1792("Bread", Map.of(class_9334.field_50075, new class_4174(5, 6f, false)));
        for (class_1799 stack : List.of(new class_1799(bread, 3), new class_1799(class_1802.field_8208), new class_1799(class_1802.field_8103))) {
            String name = stack.method_7964().getString();
            feeder.method_6122(class_1268.field_5808, stack);
            class_1269 result = UseEntityCallback.EVENT.invoker().interact(feeder, world, class_1268.field_5808, target, null);
            class_1799 held = feeder.method_5998(class_1268.field_5808);
            System.out.println("Feed " + name + ": " + List.of("PASS", "SUCCESS", "FAIL").get(result.ordinal())
                + ", food level " + target.method_7344().method_7586() + ", in hand " + held.method_7947() + " "
                + held.method_7964().getString() + ", effects " + target.effects.size());
            Thread.sleep(ModConfig.cooldown + 50);
        }
        System.out.println("Sounds and particles: " + world.played);

        world.method_17983().method_125();
        FeedStatsSavedData reloaded = FeedStatsSavedData.get(new class_3218(new class_26(disk)));
        System.out.println("Saved and reloaded: feeder fed " + reloaded.getStats(feeder.method_5667()).fedCount
            + ", target ate " + reloaded.getStats(target.method_5667()).eatenCount);
    }
}
