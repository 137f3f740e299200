// Stand-in for Minecraft's ApplyEffectsConsumeEffect.
package net.minecraft;

import java.util.List;

public record class_10132(List<class_1293> comp_3094, float comp_3095) implements class_10134 {
    @Override
    public boolean method_62866(class_1937 world, class_1799 stack, class_1309 user) {
        if (user.method_59922().method_43057() >= comp_3095) return false;
        comp_3094.forEach(user::method_6092);
        return true;
    }
}
