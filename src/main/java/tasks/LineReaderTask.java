package tasks;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

/**
 * Reads the private transport helper's standard output on an executor thread. The first line it
 * writes is its ready report, which completes the future; later lines are logged until the
 * stream ends. Ending before any line fails the future. kind 2 (standard output) is the only
 * one built.
 */
public final class LineReaderTask implements Runnable {
    public final Process child;
    public final int kind;
    public final CompletableFuture ready;

    public LineReaderTask(Process child, int kind, CompletableFuture ready) {
        this.child = child;
        this.kind = kind;
        this.ready = ready;
    }

    @Override
    public final void run() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(child.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // complete returns false once the ready line has been taken.
                if (!ready.complete(line)) {
                    Log.i("CustomVpn", line);
                }
            }
        } catch (IOException e) {
            ready.completeExceptionally(e);
            return;
        }
        ready.completeExceptionally(new IllegalStateException("Custom VPN exited before it was ready"));
    }
}
