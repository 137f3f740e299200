// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.Random;
import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_5819 random = new Random()::nextFloat;
    public boolean alive = true;
    public double x, y, z;

    public class_1297(class_1937 world) { this.world = world; }

    public UUID method_5667() { return uuid; }

    public class_1937 method_37908() { return world; }

    public boolean method_5805() { return alive; }

    public class_5819 method_59922() { return random; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    /**
     * Only records the sound id on the world: nothing plays, and volume and pitch are ignored.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) { world.played.add(sound.id()); }
}
