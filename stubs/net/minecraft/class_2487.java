// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Stores plain Java values in the map, where Minecraft's compound holds an NBT element for each
 * key.
 */
public class class_2487 implements class_2520 {
    public static final Codec<class_2487> field_25128 = new Codec<>(tag -> tag, saved -> (class_2487) saved);
    private final Map<String, Object> values = new HashMap<>();

    public class_2520 method_10580(String key) {
        return values.get(key) instanceof class_2520 element ? element : null;
    }

    public Optional<Long> method_10537(String key) {
        return values.get(key) instanceof Long value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) {
        return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    public void method_10544(String key, long value) { values.put(key, value); }

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10566(String key, class_2520 element) { values.put(key, element); }
}
