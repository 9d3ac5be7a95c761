/*
 * Sets up a filesystem local socket inside a fresh directory under the no-backup files dir, makes
 * a random 32-byte token, and starts a daemon thread named for accepting. Connection work goes to
 * a four-thread worker pool and a single-thread scheduler, and accepted sockets sit in a
 * concurrent set so close() can reach them from any thread. If binding or thread start fails, the
 * constructor undoes what it built and rethrows. close() runs its teardown once, closing sockets,
 * then executors, then deleting files.
 */
package com.alsazo.app.vpn;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.system.Os;

import app.billing.LambdaDispatcher;

import kotlin.ResultKt;
import kotlin.text.Charsets;

import java.io.File;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Filesystem local socket server in a private directory under the no-backup
 * files dir, paired with a random token; connections are accepted on a daemon
 * thread and handled by a small bounded worker pool.
 */
public final class ProtectSocketServer implements AutoCloseable {

    public final kotlin.jvm.functions.Function0<PathSnapshot> settings;
    public final kotlin.jvm.functions.Function1<Integer, Boolean> configStore;
    public final File socketDir;
    public final String socketPath;
    public final String authToken;
    /**
     * Reset to zero by close().
     */
    public final AtomicInteger connectionCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Concurrent set so accept or worker threads can add sockets while close() iterates and closes
     * them.
     */
    public final ConcurrentHashMap.KeySetView<LocalSocket, Boolean> clients = ConcurrentHashMap.newKeySet();
    public final ThreadPoolExecutor workers;
    public final ScheduledExecutorService scheduler;
    public final Thread acceptThread;
    public final LocalSocket localSocket;
    public final LocalServerSocket serverSocket;

    public ProtectSocketServer(SingBoxTunnelService service, kotlin.jvm.functions.Function0<PathSnapshot> settings, kotlin.jvm.functions.Function1<Integer, Boolean> configStore) {
        this.settings = settings;
        this.configStore = configStore;
        File parent = service.getNoBackupFilesDir();
        String suffix = od.j_2.O0(16, UUID.randomUUID().toString());
        socketDir = new File(parent, "ump-".concat(suffix));
        socketPath = new File(socketDir, "s").getAbsolutePath();
        byte[] tokenBytes = new byte[32];
        new SecureRandom().nextBytes(tokenBytes);
        authToken = tc.k_2.y0(tokenBytes, "", new LambdaDispatcher(7), 30);
        scheduler = Executors.newSingleThreadScheduledExecutor(new ProtectThreadFactory(0));
        // Four fixed threads with a queue of eight: once four tasks run and eight wait, the
        // default policy rejects further submissions with RejectedExecutionException.
        workers = new ThreadPoolExecutor(4, 4, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<Runnable>(8), new ProtectThreadFactory(1));
        localSocket = new LocalSocket(LocalSocket.SOCKET_STREAM);
        // Filesystem socket paths are limited to 107 bytes.
        if (socketPath.getBytes(Charsets.UTF_8).length > 107) {
            throw new IllegalArgumentException("Custom VPN socket path is too long");
        }
        // mkdir fails if the directory already exists or the parent is missing; the random suffix
        // makes an existing directory unlikely.
        if (!socketDir.mkdir()) {
            throw new IllegalStateException("Could not create custom VPN protection directory");
        }
        try {
            // 448 is octal 0700, giving the owner alone read, write and search on the directory.
            Os.chmod(socketDir.getAbsolutePath(), 448);
            localSocket.bind(new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM));
            // 384 is octal 0600, so only the owner can read or write the socket file.
            Os.chmod(socketPath, 384);
            // The server socket wraps the descriptor already bound above, so it listens on the
            // same path.
            serverSocket = new LocalServerSocket(localSocket.getFileDescriptor());
            Thread thread = new Thread(new androidx.lifecycle.f0(4, this), "ump-protect-accept");
            // A daemon thread does not keep the process alive if close() is never called.
            thread.setDaemon(true);
            thread.start();
            acceptThread = thread;
        } catch (Exception e) {
            // A failure while closing is caught so that cleanup still runs and the original
            // exception is the one rethrown.
            try {
                localSocket.close();
            } catch (Throwable closeError) {
                ResultKt.createFailure(closeError);
            }
            // The socket file is deleted before the directory because File.delete removes only an
            // empty directory.
            new File(socketPath).delete();
            socketDir.delete();
            scheduler.shutdownNow();
            workers.shutdownNow();
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        // compareAndSet lets exactly one caller run teardown; later or concurrent calls return at
        // once.
        if (!closed.compareAndSet(false, true)) return;
        connectionCount.set(0);
        try { localSocket.close(); } catch (Throwable e) { ResultKt.createFailure(e); }
        // Client sockets are closed after the listening socket so no new connection is added to
        // the set while it is drained.
        for (LocalSocket client : clients) {
            try { client.close(); } catch (Throwable e) { ResultKt.createFailure(e); }
        }
        clients.clear();
        // shutdownNow interrupts running workers and drops queued tasks rather than waiting for
        // them.
        workers.shutdownNow();
        scheduler.shutdownNow();
        new File(socketPath).delete();
        socketDir.delete();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
