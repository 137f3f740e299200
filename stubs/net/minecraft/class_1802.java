// Stand-in for Minecraft's Items.
package net.minecraft;

import java.util.Map;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("Air", Map.of());
    public static final class_1792 field_8103 = new class_1792("Milk Bucket", Map.of());
    public static final class_1792 field_8208 = stew("Mushroom Stew", 6, false);
    public static final class_1792 field_8308 = stew("Beetroot Soup", 6, false);
    public static final class_1792 field_8515 = stew("Rabbit Stew", 10, false);
    public static final class_1792 field_8766 = stew("Suspicious Stew", 6, true);
    public static final class_1792 field_8428 = new class_1792("Bowl", Map.of());
    public static final class_1792 field_8550 = new class_1792("Bucket", Map.of());

    /**
     * Items here carry only a food component and have no stack-size limit; Minecraft's stews stack
     * to one.
     */
    private static class_1792 stew(String name, int nutrition, boolean alwaysEdible) {
        return new class_1792(name, Map.of(class_9334.field_50075, new class_4174(nutrition, nutrition * 1.2f, alwaysEdible)));
    }
}
