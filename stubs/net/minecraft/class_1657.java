// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();
    private final class_1661 inventory = new class_1661();
    public boolean spectator, creative;
    public final List<class_1799> dropped = new ArrayList<>();

    public class_1657(class_1937 world) { super(world); }

    public class_1702 method_7344() { return hunger; }

    public class_1661 method_31548() { return inventory; }

    public boolean method_7325() { return spectator; }

    public boolean method_68878() { return creative; }

    /**
     * Only records the stack here; Minecraft spawns an item entity in the world.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
}
