package androidx.lifecycle;

import android.net.LocalSocket;
import android.net.Network;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import com.alsazo.app.vpn.CustomVpnProcess;
import com.alsazo.app.vpn.NetworkPathMonitor;
import com.alsazo.app.vpn.PathSelector;
import com.alsazo.app.vpn.PathSnapshot;
import com.alsazo.app.vpn.ProtectSocketServer;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The app's merged Runnable, which R8 placed under this library package. kind 4 is the protect
 * server's accept loop, kind 6 drains the private transport helper's error output, and any other
 * kind (7) closes a path monitor's selector on the monitor's own handler thread.
 */
public final class f0 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public f0(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.argument = null;
    }

    public f0(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                ProtectSocketServer server = (ProtectSocketServer) owner;
                // Each accepted client is handed to the bounded worker pool; a full pool closes the
                // client at once. The loop ends when close() shuts the listening socket.
                while (!server.closed.get()) {
                    LocalSocket client;
                    try {
                        client = server.serverSocket.accept();
                    } catch (IOException e) {
                        return;
                    }
                    if (server.closed.get()) {
                        closeQuietly(client);
                        return;
                    }
                    server.clients.add(client);
                    try {
                        server.workers.execute(() -> serve(server, client));
                    } catch (RejectedExecutionException e) {
                        server.clients.remove(client);
                        closeQuietly(client);
                    }
                }
                return;
            }
            case 6: {
                CustomVpnProcess customVpn = (CustomVpnProcess) owner;
                Process child = (Process) argument;
                // The error stream is drained so that a chatty helper never blocks on a full pipe.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(child.getErrorStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (customVpn.process == child) {
                            Log.w("CustomVpn", line);
                        }
                    }
                } catch (IOException ignored) {
                    // The stream closes when the helper is stopped.
                }
                return;
            }
            default: {
                // Selector state is only touched on the handler thread, so closing it is posted
                // there too; later events find it closed and publish nothing.
                PathSelector selector = ((NetworkPathMonitor) owner).state;
                selector.closed = true;
                selector.entries.clear();
                selector.selectedKey = null;
                selector.pinnedKey = null;
                return;
            }
        }
    }

    /**
     * One helper connection: only the helper's own pid may talk, each request is the token line
     * with one socket attached, and the answer is "1" when the socket was protected (and bound to
     * the current underlying network) or "0" when not. A client idle for ten seconds is dropped.
     */
    private static void serve(ProtectSocketServer server, LocalSocket client) {
        ScheduledFuture<?> idle = null;
        try {
            int peerPid = client.getPeerCredentials().getPid();
            if (peerPid <= 0 || peerPid != server.connectionCount.get()) {
                return;
            }
            InputStream input = client.getInputStream();
            OutputStream output = client.getOutputStream();
            byte[] expected = (server.authToken + "\n").getBytes(StandardCharsets.UTF_8);
            byte[] buffer = new byte[expected.length];
            while (!server.closed.get()) {
                final LocalSocket watched = client;
                idle = server.scheduler.schedule(() -> closeQuietly(watched), 10, TimeUnit.SECONDS);
                int read = 0;
                while (read < buffer.length) {
                    int n = input.read(buffer, read, buffer.length - read);
                    if (n < 0) {
                        return;
                    }
                    read += n;
                }
                idle.cancel(false);
                FileDescriptor[] descriptors = client.getAncillaryFileDescriptors();
                boolean protectedOk = false;
                try {
                    if (MessageDigest.isEqual(buffer, expected) && descriptors != null && descriptors.length == 1) {
                        protectedOk = protect(server, descriptors[0]);
                    }
                } finally {
                    if (descriptors != null) {
                        for (FileDescriptor descriptor : descriptors) {
                            try {
                                Os.close(descriptor);
                            } catch (ErrnoException ignored) {
                                // Already closed by the peer's side of the transfer.
                            }
                        }
                    }
                }
                output.write(protectedOk ? '1' : '0');
                output.write('\n');
                output.flush();
            }
        } catch (IOException | RuntimeException e) {
            // A broken or misbehaving client only loses its own connection.
        } finally {
            if (idle != null) {
                idle.cancel(false);
            }
            server.clients.remove(client);
            closeQuietly(client);
        }
    }

    @SuppressWarnings("unchecked")
    private static boolean protect(ProtectSocketServer server, FileDescriptor descriptor) throws IOException {
        try (ParcelFileDescriptor socket = ParcelFileDescriptor.dup(descriptor)) {
            Object allowed = server.configStore.invoke(socket.getFd());
            if (!Boolean.TRUE.equals(allowed)) {
                return false;
            }
            Object snapshot = server.settings.invoke();
            if (snapshot instanceof PathSnapshot && ((PathSnapshot) snapshot).network instanceof Network) {
                ((Network) ((PathSnapshot) snapshot).network).bindSocket(socket.getFileDescriptor());
            }
            return true;
        }
    }

    private static void closeQuietly(LocalSocket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // Already gone.
        }
    }
}
