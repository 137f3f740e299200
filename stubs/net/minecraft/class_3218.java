// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_26 stateManager;

    public class_3218(class_26 stateManager) { this.stateManager = stateManager; }

    public class_26 method_17983() { return stateManager; }

    /**
     * Returns count, not the number of players reached as in Minecraft.
     */
    public int method_65096(class_2400 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        played.add(particle.id());
        return count;
    }
}
