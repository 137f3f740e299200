// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        components = new HashMap<>(item.components);
    }

    public int method_7947() { return count; }

    /**
     * Looks only at the count, while Minecraft also treats an air stack as empty.
     */
    public boolean method_7960() { return count <= 0; }

    public boolean method_31574(class_1792 item) { return this.item == item; }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }

    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }

    public void method_7934(int amount) { count -= amount; }

    public class_1792 method_7909() { return item; }

    public class_2561 method_7964() { return (class_2561) components.getOrDefault(class_9334.field_49631, item.method_7864(this)); }
}
