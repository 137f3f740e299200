// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_1293> effects = new ArrayList<>();

    public class_1309(class_1937 world) { super(world); }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, new class_1799(class_1802.field_8162, 0));
    }

    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    /**
     * Does nothing here; Minecraft's version starts the arm swing.
     */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
    }

    public boolean method_6092(class_1293 effect) { return effects.add(effect); }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }
}
