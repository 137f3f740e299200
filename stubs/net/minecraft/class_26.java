// Stand-in for Minecraft's PersistentStateManager.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, Object> saved;
    private final Map<class_10741<?>, class_18> states = new HashMap<>();

    public class_26(Map<String, Object> saved) { this.saved = saved; }

    /**
     * In-memory only, ignoring data-fix type; Minecraft loads and upgrades saved files.
     */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        String id = type.id();
        return (T) states.computeIfAbsent(type,
            key -> saved.containsKey(id) ? type.codec().decode().apply(saved.get(id)) : type.constructor().get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_125() {
        states.forEach((type, state) -> {
            if (state.dirty) saved.put(type.id(), ((Codec) type.codec()).encode().apply(state));
            state.dirty = false;
        });
    }
}
