/*
 * Keeps a per-player tally of how often each player has fed someone and been fed, held in one map
 * keyed by UUID. get fetches the world's single instance through TYPE, which pairs a constructor
 * for an empty store with CODEC. CODEC converts through createFromNbt and writeNbt, passing a null
 * registry lookup that neither method reads. The increment methods create a zero entry on first
 * use and then call method_80, while getStats reads without creating entries.
 */
package th.in.tamkungz.letyourfriendeating.data;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

public class FeedStatsSavedData extends class_18 {
    private static final String DATA_NAME = "letyourfriendeating_stats";
    /**
     * Reading and writing share one tag layout: a "Stats" list of compounds with the keys
     * UUIDMost, UUIDLeast, Fed and Eaten. Renaming a key on one side alone breaks the round trip.
     */
    private static final Codec<FeedStatsSavedData> CODEC = class_2487.field_25128
        .xmap(tag -> createFromNbt(tag, null), state -> state.writeNbt(new class_2487(), null));
    private static final class_10741<FeedStatsSavedData> TYPE = new class_10741<>(
        DATA_NAME,
        FeedStatsSavedData::new,
        CODEC,
        class_4284.field_19212
    );
    
    /**
     * Filled only by the increment methods and createFromNbt, so a player who was never counted
     * has no entry.
     */
    private final Map<UUID, PlayerStats> statsMap = new HashMap<>();

    public static FeedStatsSavedData get(class_3218 world) {
        return world.method_17983().method_17924(TYPE);
    }

    public void incrementFedCount(UUID playerId) {
        // computeIfAbsent creates a zeroed entry the first time a player appears, so a player's
        // first call leaves fedCount at 1.
        statsMap.computeIfAbsent(playerId, id -> new PlayerStats()).fedCount++;
        method_80();
    }

    public void incrementEatenCount(UUID playerId) {
        statsMap.computeIfAbsent(playerId, id -> new PlayerStats()).eatenCount++;
        method_80();
    }

    public PlayerStats getStats(UUID playerId) {
        // An unknown player gets a fresh zero object that is not put into the map, so changes to
        // the returned object only last for players who already have an entry.
        return statsMap.getOrDefault(playerId, new PlayerStats());
    }

    public static FeedStatsSavedData createFromNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        FeedStatsSavedData data = new FeedStatsSavedData();
        class_2520 statsElement = tag.method_10580("Stats");
        // A missing or non-list "Stats" value yields an empty store instead of an error, and list
        // items that are not compounds are skipped.
        if (statsElement instanceof class_2499 list) {
            for (int i = 0; i < list.size(); i++) {
                class_2520 element = list.get(i);
                if (element instanceof class_2487 entry) {
                    long uuidMost = entry.method_10537("UUIDMost").orElse(0L);
                    long uuidLeast = entry.method_10537("UUIDLeast").orElse(0L);
                    // An absent half reads as 0, and an entry is dropped when either half is 0, so
                    // a UUID with a zero half is lost on the next load.
                    if (uuidMost != 0 && uuidLeast != 0) {
                        UUID uuid = new UUID(uuidMost, uuidLeast);
                        PlayerStats stats = new PlayerStats();
                        stats.fedCount = entry.method_10550("Fed").orElse(0);
                        stats.eatenCount = entry.method_10550("Eaten").orElse(0);
                        data.statsMap.put(uuid, stats);
                    }
                }
            }
        }
        return data;
    }

    public class_2487 writeNbt(class_2487 tag, class_7225.class_7874 registryLookup) {
        class_2499 list = new class_2499();
        // Entries come out in HashMap order, which is not stable, and createFromNbt does not
        // depend on order.
        statsMap.forEach((uuid, stats) -> {
            class_2487 entry = new class_2487();
            entry.method_10544("UUIDMost", uuid.getMostSignificantBits());
            entry.method_10544("UUIDLeast", uuid.getLeastSignificantBits());
            entry.method_10569("Fed", stats.fedCount);
            entry.method_10569("Eaten", stats.eatenCount);
            list.add(entry);
        });
        tag.method_10566("Stats", list);
        return tag;
    }

    public static class PlayerStats {
        public int fedCount = 0;
        public int eatenCount = 0;
    }
}
