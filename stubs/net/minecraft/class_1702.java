// Stand-in for Minecraft's HungerManager.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;

    public int method_7586() { return foodLevel; }

    public boolean method_7587() { return foodLevel < 20; }

    /**
     * Saturation is ignored here; Minecraft also raises the saturation level.
     */
    public void method_7585(int nutrition, float saturation) { foodLevel = Math.min(foodLevel + nutrition, 20); }
}
