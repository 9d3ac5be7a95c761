/*
 * Bundles a frame channel with the local socket beside it so that one close shuts both, the
 * channel first and then the local socket. socket and reader refer to the same FrameChannel.
 */
package app.vpn;

import ipc.FrameChannel;

import android.net.LocalSocket;

import java.io.Closeable;

public final class SocketPair implements Closeable {
    public final FrameChannel socket;
    public final FrameChannel reader;
    public final LocalSocket writer;

    public SocketPair(FrameChannel socket, LocalSocket writer) {
        this.socket = socket;
        this.writer = writer;
        this.reader = socket;
    }

    @Override
    public final void close() {
        this.socket.close();
        LocalSocket localSocket = this.writer;

        // A throw from closing the local socket is caught here and handed to p3.a_2.V.
        try {
            localSocket.close();
        } catch (Throwable failure) {
            p3.a_2.V(failure);
        }
    }
}
