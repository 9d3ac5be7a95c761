package com.lanlevio.basevpn.vpn.internal.service;

import collections.DefaultDirectBootStateProvider;
import app.collections.FunctionDispatcher;

/**
 * Holds a factory and its dependencies next to a result slot. value starts null, and because it is
 * volatile, a write is visible to other threads without the lock.
 */
public final class AlwaysOnCoordinatorProvider {
    public final FunctionDispatcher factory;
    public final DefaultDirectBootStateProvider dependencies;
    public final Object lock;
    public volatile Object value;

    public AlwaysOnCoordinatorProvider(FunctionDispatcher functionDispatcher, DefaultDirectBootStateProvider defaultDirectBootStateProvider) {
        this.factory = functionDispatcher;
        this.dependencies = defaultDirectBootStateProvider;
        this.lock = new Object();
    }
}
