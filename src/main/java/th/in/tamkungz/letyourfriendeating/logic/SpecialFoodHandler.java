/*
 * Handles three groups of items ahead of PlayerFeeder's normal path, checked in this order: items
 * whose name contains "eternal" or "infinite", four stew-type items, and the milk bucket. Each
 * handler first asks CooldownManager and returns field_5814 while the cooldown blocks. It then
 * records a feed and applies its effects to the target. A stack matching no group gets field_5811,
 * so PlayerFeeder carries on. Stews and milk use up one item and give back a container, while
 * eternal foods are left untouched. None of these handlers write FeedStatsSavedData, since
 * PlayerFeeder does that when it receives field_5812.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import net.minecraft.class_10124;
import net.minecraft.class_10132;
import net.minecraft.class_10134;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_5819;
import net.minecraft.class_9298;
import net.minecraft.class_9334;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class SpecialFoodHandler {
    
    public static class_1269 tryHandleSpecialFood(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // Eternal foods (custom detection)
        if (isEternalFood(stack)) {
            return handleEternalFood(feeder, target, stack, hand);
        }
        
        // Mushroom stew and other bowls
        if (isStew(stack)) {
            return handleStew(feeder, target, stack, hand);
        }
        
        // Milk bucket
        if (stack.method_31574(class_1802.field_8103)) {
            return handleMilkBucket(feeder, target, stack, hand);
        }
        
        return class_1269.field_5811;
    }
    
    private static boolean isEternalFood(class_1799 stack) {
        // Check for custom eternal foods from mods by the item's name, not one given in an anvil
        String name = stack.method_7909().method_7864(stack).getString().toLowerCase();
        return name.contains("eternal") || name.contains("infinite");
    }
    
    private static boolean isStew(class_1799 stack) {
        return stack.method_31574(class_1802.field_8208) || // Mushroom stew
               stack.method_31574(class_1802.field_8308) ||  // Beetroot soup
               stack.method_31574(class_1802.field_8515) ||  // Rabbit stew
               stack.method_31574(class_1802.field_8766);    // Suspicious stew
    }
    
    private static class_1269 handleEternalFood(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // The cooldown is checked before the food component, so a stack without class_4174 gets
        // field_5814 during a cooldown and field_5811 otherwise.
        if (!CooldownManager.canFeed(feeder.method_5667())) return class_1269.field_5814;
        
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food == null) return class_1269.field_5811;
        
        // The target is fed if method_7587 is true or the food's comp_2493 is true. When both are
        // false, field_5811 hands the interaction back to PlayerFeeder's normal checks.
        if (!target.method_7344().method_7587() && !food.comp_2493()) return class_1269.field_5811;
        
        CooldownManager.recordFeed(feeder.method_5667());
        applyNutrition(target, stack);
        applyEffects(target, stack);
        playEffects(target, true);
        feeder.method_23667(hand, true);
        
        // Eternal foods are never consumed
        return class_1269.field_5812;
    }
    
    private static class_1269 handleStew(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        if (!CooldownManager.canFeed(feeder.method_5667())) return class_1269.field_5814;
        
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food == null) return class_1269.field_5811;
        
        if (!target.method_7344().method_7587() && !food.comp_2493()) return class_1269.field_5811;
        
        CooldownManager.recordFeed(feeder.method_5667());
        applyNutrition(target, stack);
        applyEffects(target, stack);
        
        // Apply suspicious stew effects if applicable
        if (stack.method_31574(class_1802.field_8766)) {
            // This runs after applyEffects, so the stew gets both its class_10124 consume effects
            // and its class_9298 effects.
            applySuspiciousStewEffects(target, stack);
        }
        
        playEffects(target, true);
        feeder.method_23667(hand, true);
        
        // After one stew is taken, a now-empty hand slot receives the bowl. Otherwise the bowl
        // goes to the inventory, and if method_7394 reports no room it is dropped through
        // method_7328.
        if (!feeder.method_68878()) {
            stack.method_7934(1);
            class_1799 bowl = new class_1799(class_1802.field_8428);
            if (stack.method_7960()) feeder.method_6122(hand, bowl);
            else if (!feeder.method_31548().method_7394(bowl)) feeder.method_7328(bowl, false);
        }
        
        return class_1269.field_5812;
    }
    
    private static class_1269 handleMilkBucket(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // Milk skips the food and hunger checks entirely, and only needs the cooldown to be free.
        if (!CooldownManager.canFeed(feeder.method_5667())) return class_1269.field_5814;
        
        CooldownManager.recordFeed(feeder.method_5667());
        
        target.method_6012(); // Clear effects
        playEffects(target, false);
        feeder.method_23667(hand, true);
        
        // The same return rule as for stews applies, with a class_1802.field_8550 item taking the
        // place of the bowl.
        if (!feeder.method_68878()) {
            stack.method_7934(1);
            class_1799 bucket = new class_1799(class_1802.field_8550);
            if (stack.method_7960()) feeder.method_6122(hand, bucket);
            else if (!feeder.method_31548().method_7394(bucket)) feeder.method_7328(bucket, false);
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Mirrors PlayerFeeder.feedPlayer, so normal and special feeding add nutrition the same way.
     */
    private static void applyNutrition(class_1657 target, class_1799 stack) {
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food != null) {
            target.method_7344().method_7585(food.comp_2491(), food.comp_2492());
        }
    }
    
    /**
     * Mirrors PlayerFeeder.applyConsumeEffects, including the comp_3095 chance roll, but without
     * the heart particle attempt.
     */
    private static void applyEffects(class_1657 target, class_1799 stack) {
        class_10124 consumable = stack.method_58694(class_9334.field_53964);
        if (consumable != null) {
            class_5819 random = target.method_59922();
            
            for (class_10134 effect : consumable.comp_3089()) {
                if (effect instanceof class_10132 applyEffect) {
                    if (random.method_43057() < applyEffect.comp_3095()) {
                        applyEffect.comp_3094().forEach(target::method_6092);
                    }
                } else {
                    effect.method_62866(target.method_37908(), stack, target);
                }
            }
        }
    }
    
    private static void applySuspiciousStewEffects(class_1657 target, class_1799 stack) {
        // Each entry listed in the class_9298 component is applied through its method_53247
        // result, with no chance roll.
        class_9298 effects = stack.method_58694(class_9334.field_49652);
        if (effects != null) {
            for (class_9298.class_8751 entry : effects.comp_2416()) {
                target.method_6092(entry.method_53247());
            }
        }
    }
    
    private static void playEffects(class_1657 target, boolean isFood) {
        // Off a class_3218 world, neither the sound nor the particles happen.
        if (target.method_37908() instanceof class_3218 serverLevel) {
            try {
                if (isFood) {
                    // Food uses the same random pitch formula as PlayerFeeder, while milk plays
                    // field_20613 at volume 0.5 with a fixed pitch of 1.0.
                    float pitch = 0.9f + target.method_59922().method_43057() * 0.2f;
                    serverLevel.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                           class_3417.field_19149, class_3419.field_15248, 1.0f, pitch);
                } else {
                    serverLevel.method_60511(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                           class_3417.field_20613, class_3419.field_15248, 0.5f, 1.0f);
                }
            } catch (Exception e) {
            }
            
            // This is the same burst of 5 field_11211 particles that PlayerFeeder spawns, 1.0
            // above the target.
            serverLevel.method_65096(class_2398.field_11211, target.method_23317(),
                                   target.method_23318() + 1.0, target.method_23321(), 5, 0.5, 0.5, 0.5, 0.0);
        }
    }
}
