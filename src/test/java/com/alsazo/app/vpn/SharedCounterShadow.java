package com.alsazo.app.vpn;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of DataStore's multi-process store: its version counter is a native shared
 * memory counter (libdatastore_shared_counter) that can't load on the JVM. Here a counter is an
 * int in this JVM, found by the address that creating it returned. The store's own code does the
 * rest. Used with LibraryShadow, which skips loading the native library.
 */
@Implements(className = "androidx.datastore.core.NativeSharedCounter")
public class SharedCounterShadow {
    private static final AtomicLong NEXT_ADDRESS = new AtomicLong(1);
    private static final Map<Long, AtomicInteger> COUNTERS = new ConcurrentHashMap<>();

    @Implementation
    protected int nativeTruncateFile(int fd) {
        return 0;
    }

    @Implementation
    protected long nativeCreateSharedCounter(int fd) {
        long address = NEXT_ADDRESS.getAndIncrement();
        COUNTERS.put(address, new AtomicInteger());
        return address;
    }

    @Implementation
    protected int nativeGetCounterValue(long address) {
        return COUNTERS.get(address).get();
    }

    @Implementation
    protected int nativeIncrementAndGetCounterValue(long address) {
        return COUNTERS.get(address).incrementAndGet();
    }

    /** The counter's native library: there is none to load on the JVM. */
    @Implements(className = "androidx.datastore.core.SharedCounter$Factory")
    public static class LibraryShadow {
        @Implementation
        protected void loadLib() {
        }
    }
}
