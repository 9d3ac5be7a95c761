package com.alsazo.app.vpn;

/**
 * Watches one helper process on its own daemon thread and reports its exit to the sink, unless it
 * was closed first: a stop closes the pump before ending the child, so only an exit the app did
 * not ask for is reported.
 */
public final class ProcessPump implements AutoCloseable {
    public final Thread thread;
    private final Process process;
    private final ProcessEventSink sink;
    private volatile boolean closed;

    public ProcessPump(Process process, ProcessEventSink sink) {
        this.process = process;
        this.sink = sink;
        this.thread = new Thread(this::watch, "ump-private-exit");
        this.thread.setDaemon(true);
    }

    private void watch() {
        int exitCode;
        try {
            exitCode = process.waitFor();
        } catch (InterruptedException e) {
            return;
        }
        if (!closed) {
            sink.onExit(exitCode);
        }
    }

    @Override
    public void close() {
        closed = true;
        thread.interrupt();
    }
}
