package com.alsazo.app.vpn;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the private transport: kind 0 the protect server's scheduler, 1 its
 * workers, and any other kind the helper process's I/O readers. All are daemons, so none keeps
 * the process alive.
 */
public final class ProtectThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public ProtectThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name;
        switch (kind) {
            case 0:
                name = "ump-protect-timer";
                break;
            case 1:
                name = "ump-protect-worker-" + count.incrementAndGet();
                break;
            default:
                name = "ump-private-io-" + count.incrementAndGet();
                break;
        }
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
