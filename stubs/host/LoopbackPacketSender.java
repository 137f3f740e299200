// Stand-in for the connection to a client: payloads cross as bytes.
package host;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class LoopbackPacketSender implements PacketSender {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendPacket(class_8710 payload) {
        class_9139 codec = PayloadTypeRegistry.playS2C().codec(payload.method_56479());
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = (class_8710) codec.decode(buf);
        ClientPlayNetworking.PlayPayloadHandler handler = ClientPlayNetworking.receiver(received.method_56479());
        // The client handler runs at once on the sending thread with a null context; Fabric passes
        // a real Context.
        if (handler != null) handler.receive(received, null);
    }
}
