// Stand-in for Minecraft's SuspiciousStewEffectsComponent.
package net.minecraft;

import java.util.List;

public record class_9298(List<class_8751> comp_2416) {
    public record class_8751(class_6880<class_1291> effect, int duration) {
        public class_1293 method_53247() { return new class_1293(effect, duration); }
    }
}
