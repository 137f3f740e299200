// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public boolean client;
    public final List<String> played = new ArrayList<>();

    public boolean method_8608() { return client; }

    /**
     * Only records the sound id; Minecraft sends the sound to nearby players.
     */
    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        played.add(sound.id());
    }

    public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(source, x, y, z, sound.value(), category, volume, pitch);
    }
}
