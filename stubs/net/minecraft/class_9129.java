// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_9129 {
    private final Queue<Byte> bytes = new ArrayDeque<>();

    public void writeByte(int value) { bytes.add((byte) value); }

    /**
     * An empty queue throws NoSuchElementException, not Netty's IndexOutOfBoundsException.
     */
    public byte readByte() { return bytes.remove(); }
}
