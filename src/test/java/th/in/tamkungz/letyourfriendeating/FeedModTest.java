/*
 * Drives the mod through the stub event buses: startMod runs both entry points once, and each test
 * builds players and stacks, feeds by putting a stack in the feeder's main hand and firing
 * UseEntityCallback, then checks the result, hunger, counts, effects and FeedStatsSavedData stats.
 * ModConfig is static, so resetConfig restores its defaults before each test; the cooldown map is
 * static and never cleared, so a feeder that feeds twice meets the cooldown unless the test waits
 * it out or zeroes it.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.class_1268.field_5808;
import static net.minecraft.class_1269.*;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import host.LoopbackPacketSender;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import th.in.tamkungz.letyourfriendeating.config.ModConfig;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

class FeedModTest {
    private static final class_1293 FAST = new class_1293(new class_6880<>(new class_1291()), 100);
    /**
     * Probability 1f always applies, because the stub's roll is a float below 1 and so is never >=
     * 1.
     */
    private static final class_10132 SURE_SPEED = new class_10132(List.of(FAST), 1f);
    /**
     * Shared by every player made with player(), so all stats land in one store; random UUIDs keep
     * each test's counts apart.
     */
    private static final class_3218 world = new class_3218(new class_26(new HashMap<>()));

    @BeforeAll
    static void startMod() {
        // Runs once per class: Event keeps every listener it is given, so initializing before each
        // test would register duplicate handlers.
        new FeedMod().onInitialize();
        new FeedModClient().onInitializeClient();
    }

    @BeforeEach
    void resetConfig() {
        ModConfig.enabled = true;
        ModConfig.cooldown = 1000;
    }

    /**
     * Makes a fresh item with nutrition 4, not always edible, and a consumable component holding
     * the given effects.
     */
    private static class_1799 food(String name, int count, class_10134... effects) {
        return new class_1799(new class_1792(name, Map.of(class_9334.field_50075, new class_4174(4, 2f, false),
            class_9334.field_53964, new class_10124(List.of(effects)))), count);
    }

    private static class_1657 player(int foodLevel) {
        class_1657 player = new class_1657(world);
        player.method_7344().foodLevel = foodLevel;
        return player;
    }

    private static class_1269 feed(class_1657 feeder, class_1297 target, class_1799 stack) {
        feeder.method_6122(field_5808, stack);
        return UseEntityCallback.EVENT.invoker().interact(feeder, feeder.method_37908(), field_5808, target, null);
    }

    private static int fed(class_1657 player) {
        return FeedStatsSavedData.get(world).getStats(player.method_5667()).fedCount;
    }

    private static int eaten(class_1657 player) {
        return FeedStatsSavedData.get(world).getStats(player.method_5667()).eatenCount;
    }

    @Test
    void genericFoodFeedsTheTarget() {
        class_1657 feeder = player(20), target = player(10);
        class_1799 bread = food("Bread", 3, SURE_SPEED);
        assertEquals(field_5812, feed(feeder, target, bread));
        // Worked numbers: hunger 10 + 4 = 14, bread drops from 3 to 2, and the feeder's and
        // target's counters each reach 1.
        assertEquals(List.of(14, 2, 1, 1), List.of(target.method_7344().method_7586(), bread.method_7947(), fed(feeder), eaten(target)));
        assertEquals(List.of(FAST), target.effects);
    }

    @Test
    void stewsGiveTheBowlBack() {
        // The shared target starts at 0, so three stews of 6 nutrition take it only to 18 and it
        // stays hungry for each of them; full stays at 20 for the suspicious stew.
        class_1657 target = player(0), inHand = player(20), toInventory = player(20), dropping = player(20), full = player(20);
        // Size 0 makes every inventory insert fail, so the bowl must be dropped.
        dropping.method_31548().size = 0;
        // One stew empties the stack, so the bowl is expected in the hand; with two stews one
        // stays in hand and the bowl goes to inventory slot 0 or, when there is no room, to the
        // dropped list.
        assertEquals(field_5812, feed(inHand, target, new class_1799(field_8208)));
        feed(toInventory, target, new class_1799(field_8208, 2));
        feed(dropping, target, new class_1799(field_8208, 2));
        assertTrue(inHand.method_5998(field_5808).method_31574(field_8428));
        assertTrue(toInventory.method_31548().stacks.get(0).method_31574(field_8428));
        assertTrue(dropping.dropped.get(0).method_31574(field_8428));

        class_1799 suspicious = new class_1799(field_8766);
        suspicious.method_57379(class_9334.field_49652, new class_9298(List.of(new class_9298.class_8751(FAST.effect(), 100))));
        // The suspicious stew is always edible in the stub items, so a full target still eats it
        // and gets its listed effect.
        assertEquals(field_5812, feed(player(20), full, suspicious));
        assertEquals(List.of(FAST), full.effects);
    }

    @Test
    void milkClearsEffectsAndGivesTheBucketBack() {
        class_1657 feeder = player(20), target = player(20);
        target.method_6092(FAST);
        // The target is full, yet milk is expected to work: it clears the effects and leaves a
        // bucket in hand.
        assertEquals(field_5812, feed(feeder, target, new class_1799(field_8103)));
        assertTrue(target.effects.isEmpty());
        assertTrue(feeder.method_5998(field_5808).method_31574(field_8550));
    }

    @Test
    void eternalFoodIsKeptButNeedsAHungryTarget() {
        class_1799 eternal = food("Eternal Apple", 1);
        class_1657 target = player(10);
        assertEquals(field_5812, feed(player(20), target, eternal));
        // An Eternal name keeps the stack at 1 while still raising hunger from 10 to 14; a full
        // target is refused.
        assertEquals(List.of(14, 1, 1), List.of(target.method_7344().method_7586(), eternal.method_7947(), eaten(target)));
        assertEquals(field_5811, feed(player(20), player(20), eternal));
        class_1799 renamed = food("Bread", 1);
        // Only the item's own name counts: a custom name on plain bread is still used up.
        renamed.method_57379(class_9334.field_49631, () -> "Eternal Bread");
        feed(player(20), player(10), renamed);
        assertEquals(0, renamed.method_7947());
    }

    @Test
    void cooldownRefusesUntilItHasPassed() throws InterruptedException {
        ModConfig.cooldown = 200;
        class_1657 feeder = player(20), target = player(0);
        class_1799 bread = food("Bread", 5), stew = new class_1799(field_8208);
        // Inside the 200 ms cooldown, the second bread gets field_5811 and the stew field_5814;
        // neither is consumed, so bread goes from 5 to 4 and only one feed is counted.
        assertEquals(List.of(field_5812, field_5811, field_5814),
            List.of(feed(feeder, target, bread), feed(feeder, target, bread), feed(feeder, target, stew)));
        assertEquals(List.of(4, 1, 1), List.of(bread.method_7947(), stew.method_7947(), fed(feeder)));
        // 250 ms is past the 200 ms cooldown, so the next feed succeeds.
        Thread.sleep(250);
        assertEquals(field_5812, feed(feeder, target, bread));
    }

    @Test
    void statsSurviveSaveAndReloadAndLoadOnlyWholeEntries() {
        Map<String, Object> disk = new HashMap<>();
        class_3218 before = new class_3218(new class_26(disk));
        class_1657 feeder = new class_1657(before), target = new class_1657(before);
        target.method_7344().foodLevel = 0;
        feed(feeder, target, food("Bread", 1));
        // Saving must write the stats into disk, because a new world on the same map reads them
        // back: one fed plus one eaten gives 2.
        before.method_17983().method_125();
        FeedStatsSavedData after = FeedStatsSavedData.get(new class_3218(new class_26(disk)));
        assertEquals(2, after.getStats(feeder.method_5667()).fedCount + after.getStats(target.method_5667()).eatenCount);

        class_2499 list = new class_2499();
        // The two entries differ only in UUIDMost; the test expects eaten 0 for most 0, and eaten
        // 4 with fed 0 for most 1.
        for (long most : new long[] {0, 1}) {
            class_2487 entry = new class_2487();
            entry.method_10544("UUIDMost", most);
            entry.method_10544("UUIDLeast", 2);
            entry.method_10569("Eaten", 4);
            list.add(entry);
        }
        class_2487 tag = new class_2487();
        tag.method_10566("Stats", list);
        FeedStatsSavedData loaded = FeedStatsSavedData.createFromNbt(tag, null);
        FeedStatsSavedData.PlayerStats whole = loaded.getStats(new UUID(1, 2));
        assertEquals(List.of(0, 4, 0), List.of(loaded.getStats(new UUID(0, 2)).eatenCount, whole.eatenCount, whole.fedCount));
    }

    @Test
    void configFileIsWrittenWithDefaultsThenRead(@TempDir Path dir) throws Exception {
        ModConfig.load(dir);
        Path file = dir.resolve("config/letyourfriendeating.properties");
        assertEquals("enabled=true\ncooldown=1000\n", Files.readString(file));
        Files.writeString(file, "enabled=false\ncooldown=250\n");
        ModConfig.load(dir);
        assertEquals(List.of(false, 250), List.of(ModConfig.enabled, ModConfig.cooldown));
    }

    @Test
    void joiningClientReceivesTheServerConfig() {
        List<class_8710> sent = new ArrayList<>();
        ModConfig.enabled = false;
        ModConfig.cooldown = 4321;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(), sent::add, null);
        // Restoring the defaults first proves that the values checked below arrive through the
        // payload and are not left over from the statics set above.
        resetConfig();
        new LoopbackPacketSender().sendPacket(sent.get(0));
        assertEquals(List.of(false, 4321), List.of(ModConfig.enabled, ModConfig.cooldown));
    }

    @Test
    void refusalsChangeNothing() {
        class_1657 feeder = player(20), hungry = player(10), spectator = player(20), dead = player(20);
        spectator.spectator = true;
        dead.alive = false;
        class_1937 clientWorld = new class_1937();
        clientWorld.client = true;
        class_1799 bread = food("Bread", 2, SURE_SPEED);
        // Each case must be refused: self-feeding, a full target, a spectator or dead feeder, an
        // empty hand, a bowl, a feeder on a client world, and a target that is not a player.
        List.of(feed(hungry, hungry, bread), feed(feeder, player(20), bread), feed(spectator, hungry, bread),
            feed(dead, hungry, bread), feed(feeder, hungry, new class_1799(field_8162, 0)),
            feed(feeder, hungry, new class_1799(field_8428)), feed(new class_1657(clientWorld), hungry, bread),
            feed(feeder, new class_1297(world), bread)).forEach(result -> assertEquals(field_5811, result));
        ModConfig.enabled = false;
        assertEquals(field_5811, feed(feeder, hungry, bread));
        assertEquals(List.of(2, 10, 0, 0, 0), List.of(bread.method_7947(), hungry.method_7344().method_7586(),
            hungry.effects.size(), eaten(hungry), fed(feeder) + fed(hungry) + fed(spectator) + fed(dead)));
    }

    @Test
    void creativeFeederKeepsTheItem() {
        // Zero cooldown lets the same feeder succeed twice in a row.
        ModConfig.cooldown = 0;
        class_1657 feeder = player(20);
        feeder.creative = true;
        class_1799 bread = food("Bread", 1), stew = new class_1799(field_8208);
        assertEquals(List.of(field_5812, field_5812), List.of(feed(feeder, player(10), bread), feed(feeder, player(10), stew)));
        assertEquals(2, bread.method_7947() + stew.method_7947());
    }

    @Test
    void consumeEffectsFollowTheirKind() {
        for (String name : List.of("Odd Bread", "Eternal Odd Bread")) {
            class_1657 target = player(10);
            List<class_1309> users = new ArrayList<>();
            // Probability 0f never applies, since the stub's roll is always >= 0, while the lambda
            // records whom it ran on; consume effects must reach the target under both the plain
            // and the Eternal name.
            class_1799 odd = food(name, 1, new class_10132(List.of(FAST), 0f), (world, stack, user) -> users.add(user));
            assertEquals(field_5812, feed(player(20), target, odd));
            assertTrue(target.effects.isEmpty());
            assertEquals(List.of(target), users);
        }
    }
}
