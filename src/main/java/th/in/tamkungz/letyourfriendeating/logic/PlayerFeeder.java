/*
 * Handles one player feeding another from the item in a given hand, and returns a result telling
 * the caller whether the interaction was taken. tryFeed first offers the stack to
 * SpecialFoodHandler, and any result other than field_5811 ends the call there. A field_5812
 * result also records stats, because the handler does not. Otherwise the item, the target's hunger
 * value and CooldownManager are checked, and executeFeeding runs a fixed sequence: start the
 * cooldown, count stats, add nutrition, apply consume effects, play sound and particles, swing the
 * hand, then take one item.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import net.minecraft.class_10124;
import net.minecraft.class_10132;
import net.minecraft.class_10134;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_4174;
import net.minecraft.class_5819;
import net.minecraft.class_9334;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeeder {
    public static class_1269 tryFeed(class_1657 feeder, class_1657 target, class_1268 hand) {
        // Work proceeds only when method_8608 on the feeder's world is false, and returning
        // field_5811 leaves the interaction unhandled for other code.
        if (feeder.method_37908().method_8608()) return class_1269.field_5811;
        if (!validateBasicConditions(feeder, target, hand)) return class_1269.field_5811;

        class_1799 stack = feeder.method_5998(hand);

        // Special foods are handled before the hunger check below, so stews, milk and eternal
        // foods follow the handler's own rules. For example, milk needs no hunger value at all.
        class_1269 specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, target, stack, hand);
        if (specialResult != class_1269.field_5811) {
            if (specialResult == class_1269.field_5812) {
                // consume already handled in handler, only record stats here
                recordStats(feeder, target);
            }
            return specialResult;
        }

        if (!validateItemAndPlayer(stack, feeder, target)) return class_1269.field_5811;
        if (!validateCooldown(feeder)) return class_1269.field_5811;

        return executeFeeding(feeder, target, stack, hand);
    }

    private static void recordStats(class_1657 feeder, class_1657 target) {
        // Stats are counted only on a class_3218 world, and elsewhere this method does nothing.
        if (feeder.method_37908() instanceof class_3218 serverLevel) {
            var stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.method_5667());
            stats.incrementEatenCount(target.method_5667());
        }
    }

    private static boolean validateBasicConditions(class_1657 feeder, class_1657 target, class_1268 hand) {
        // Only the feeder's method_7325 is tested, so the target is fed whatever that flag says
        // about them.
        return feeder != null && target != null && hand != null &&
               feeder.method_5805() && target.method_5805() &&
               !feeder.method_7325();
    }

    private static boolean validateItemAndPlayer(class_1799 stack, class_1657 feeder, class_1657 target) {
        // feeder != target blocks feeding oneself. The stack must carry a class_4174 component,
        // and the target's method_7586 value must be under 20, so a target at 20 or more is
        // refused.
        return !stack.method_7960() && feeder != target &&
               stack.method_58694(class_9334.field_50075) != null &&
               target.method_7344().method_7586() < 20 &&
               feeder.method_37908() instanceof class_3218;
    }

    private static boolean validateCooldown(class_1657 feeder) {
        return CooldownManager.canFeed(feeder.method_5667());
    }

    private static class_1269 executeFeeding(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // The cooldown and stats are recorded before any effect is applied, so an exception in a
        // later step still leaves the cooldown started and the feed counted.
        CooldownManager.recordFeed(feeder.method_5667());
        recordStats(feeder, target);
        feedPlayer(target, stack);
        applyFoodEffects(target, stack);
        playFoodEffects(target);
        feeder.method_23667(hand, true);
        // Consumption runs after every step that reads components from this stack, so those steps
        // see the item before it shrinks.
        consumeItem(feeder, stack);
        return class_1269.field_5812;
    }

    private static void consumeItem(class_1657 feeder, class_1799 stack) {
        // Only a feeder whose method_68878 is false loses an item.
        if (!feeder.method_68878()) stack.method_7934(1);
    }
    private static void feedPlayer(class_1657 target, class_1799 stack) {
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food != null) {
            // Adds the component's comp_2491 and comp_2492 values through the target's method_7344
            // object, and a stack without the component adds nothing.
            target.method_7344().method_7585(food.comp_2491(), food.comp_2492());
        }
    }
    private static void applyFoodEffects(class_1657 target, class_1799 stack) {
        if (target == null || stack == null) return;
        
        var consumable = stack.method_58694(class_9334.field_53964);
        if (consumable != null) {
            applyConsumeEffects(target, stack, consumable);
            // Heart particles are only attempted when the stack has a class_10124 component.
            spawnRandomHeartParticles(target);
        }
    }
    
    private static void applyConsumeEffects(class_1657 target, class_1799 stack, class_10124 consumable) {
        var random = target.method_59922();
        
        // class_10132 entries go through a chance roll, and every other effect type runs directly
        // with the target's world and the stack.
        for (class_10134 effect : consumable.comp_3089()) {
            if (effect instanceof class_10132 applyEffect) {
                applyStatusEffect(target, applyEffect, random);
            } else {
                effect.method_62866(target.method_37908(), stack, target);
            }
        }
    }
    
    private static void applyStatusEffect(class_1657 target, class_10132 applyEffect, class_5819 random) {
        // comp_3095 acts as a probability. With a value of 0.3, a roll of 0.25 applies every
        // listed effect and a roll of 0.4 applies none.
        if (random.method_43057() < applyEffect.comp_3095()) {
            applyEffect.comp_3094().forEach(target::method_6092);
        }
    }
    
    private static void spawnRandomHeartParticles(class_1657 target) {
        // This needs both a roll under 0.05 and a class_3218 world. It then spawns 5 particles 1.0
        // above the target's method_23318 coordinate.
        if (target.method_59922().method_43057() < 0.05f && target.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_65096(
                class_2398.field_11201, // HEART particle
                target.method_23317(),
                target.method_23318() + 1.0,
                target.method_23321(),
                5, // count
                0.5, 0.5, 0.5, // offset
                0.0 // speed
            );
        }
    }
    
    private static void playFoodEffects(class_1657 target) {
        if (target == null) return;
        playBurpSound(target);
        spawnHappyVillagerParticles(target);
    }
    
    private static void playBurpSound(class_1657 target) {
        try {
            // The pitch is 0.9 plus 0.2 times a random float, so a roll of 0.5 gives 1.0.
            float pitch = 0.9f + target.method_59922().method_43057() * 0.2f;
            target.method_5783(class_3417.field_19149, 1.0f, pitch);
        } catch (Exception e) {
        }
    }
    
    private static void spawnHappyVillagerParticles(class_1657 target) {
        if (target.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_65096(
                class_2398.field_11211, // HAPPY_VILLAGER particle
                target.method_23317(),
                target.method_23318() + 1.0,
                target.method_23321(),
                5, // count
                0.5, 0.5, 0.5, // offset
                0.0 // speed
            );
        }
    }
}
