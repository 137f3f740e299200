// Stand-in for Minecraft's DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_4174> field_50075 = new class_9331<>();
    public static final class_9331<class_10124> field_53964 = new class_9331<>();
    public static final class_9331<class_9298> field_49652 = new class_9331<>();
    public static final class_9331<class_2561> field_49631 = new class_9331<>();
}
