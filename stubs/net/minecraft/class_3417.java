// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_19149 = new class_3414("entity.player.burp");
    public static final class_6880<class_3414> field_20613 = new class_6880<>(new class_3414("entity.generic.drink"));
}
