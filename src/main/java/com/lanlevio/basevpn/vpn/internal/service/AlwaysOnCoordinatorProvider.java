/*
 * Stores a Function1 factory and a Function0 dependency supplier beside a private lock object and
 * a volatile value that starts null; no code here reads or fills them.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class AlwaysOnCoordinatorProvider {
    public final kotlin.jvm.functions.Function1 factory;
    public final kotlin.jvm.functions.Function0 dependencies;
    public final Object lock;
    public volatile Object value;

    public AlwaysOnCoordinatorProvider(kotlin.jvm.functions.Function1 functionDispatcher, kotlin.jvm.functions.Function0 defaultDirectBootStateProvider) {
        this.factory = functionDispatcher;
        this.dependencies = defaultDirectBootStateProvider;
        this.lock = new Object();
    }
}
