/*
 * Rate-limits feeding per feeder UUID in wall-clock milliseconds: canFeed passes when no feed was
 * recorded or at least ModConfig.cooldown ms have passed since recordFeed, e.g. cooldown 1000 and
 * a feed at 5000 allow the next one from 6000.
 */
package th.in.tamkungz.letyourfriendeating.manager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import th.in.tamkungz.letyourfriendeating.config.ModConfig;

public class CooldownManager {
    private static final Map<UUID, Long> lastFeed = new HashMap<>();

    public static boolean canFeed(UUID feeder) {
        Long last = lastFeed.get(feeder);
        return last == null || System.currentTimeMillis() - last >= ModConfig.cooldown;
    }

    public static void recordFeed(UUID feeder) {
        lastFeed.put(feeder, System.currentTimeMillis());
    }
}
