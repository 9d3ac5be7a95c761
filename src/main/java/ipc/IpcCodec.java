package ipc;

import app.alwayson.MappingFunction;
import kotlinx.serialization.json.Json;

/**
 * Holds only the codec shared by both handshake sides. Changing it changes the wire format for
 * both ends at once.
 */
public abstract class IpcCodec {
    // Shared JSON codec for IPC messages.
    public static final Json json = z4.d_2.H(new MappingFunction(2));
}
