package ipc;

import config.ConfigLambda;

/**
 * Holds only the codec shared by both handshake sides. Changing it changes the wire format for
 * both ends at once.
 */
public abstract class IpcCodec {
    // Shared JSON codec for IPC messages.
    public static final o4.r_2 json = z4.d_2.H(new ConfigLambda(2));
}
