// Stand-in for Minecraft's Item.
package net.minecraft;

import java.util.Map;

public class class_1792 {
    final String name;
    final Map<class_9331<?>, Object> components;

    public class_1792(String name, Map<class_9331<?>, Object> components) {
        this.name = name;
        this.components = components;
    }

    /**
     * Ignores stack; Minecraft reads its item-name component.
     */
    public class_2561 method_7864(class_1799 stack) { return () -> name; }
}
