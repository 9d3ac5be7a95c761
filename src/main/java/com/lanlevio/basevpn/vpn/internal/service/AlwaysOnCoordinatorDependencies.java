/*
 * Bundles fourteen collaborators into one immutable value: a context, a coroutine scope, a logger,
 * a dispatcher, nine Kotlin function values and an Object-typed connect value. The constructor
 * stores each argument in a public final field and calls none of the callbacks. When and in what
 * order they run is decided by whoever reads the fields. equals, hashCode and toString all walk
 * the fields in one fixed order, so two holders built from the same instances compare and hash
 * alike.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import android.content.Context;
import logging.Logger;

public final class AlwaysOnCoordinatorDependencies {
    /**
     * Function0 takes no argument and Function1 takes one. Both are raw types here, so the
     * argument and result types the callers rely on are not checked at this boundary; a mismatch
     * surfaces only when a callback is invoked.
     */
    public AlwaysOnCoordinatorDependencies(Context appContext, kotlinx.coroutines.CoroutineScope serviceScope, Logger logger, kotlinx.coroutines.CoroutineDispatcher ioDispatcher, kotlin.jvm.functions.Function0 queryAlwaysOn, kotlin.jvm.functions.Function0 queryLockdownEnabled, kotlin.jvm.functions.Function1 canStartAlwaysOnBeforeUserUnlock, kotlin.jvm.functions.Function1 wrapConfig, Object connect, kotlin.jvm.functions.Function1 prepareStartOperation, kotlin.jvm.functions.Function0 ensureIpcIsRunning, kotlin.jvm.functions.Function0 notifyIpcStateSnapshot, kotlin.jvm.functions.Function0 isDestroying, kotlin.jvm.functions.Function1 ensureServiceActive) {
        // Only ioDispatcher is passed to P3.k_2.f with its field name; every other argument is
        // stored exactly as given.
        P3.k_2.f(ioDispatcher, "ioDispatcher");
        this.appContext = appContext;
        this.serviceScope = serviceScope;
        this.logger = logger;
        this.ioDispatcher = ioDispatcher;
        this.queryAlwaysOn = queryAlwaysOn;
        this.queryLockdownEnabled = queryLockdownEnabled;
        this.canStartAlwaysOnBeforeUserUnlock = canStartAlwaysOnBeforeUserUnlock;
        this.wrapConfig = wrapConfig;
        this.connect = connect;
        this.prepareStartOperation = prepareStartOperation;
        this.ensureIpcIsRunning = ensureIpcIsRunning;
        this.notifyIpcStateSnapshot = notifyIpcStateSnapshot;
        this.isDestroying = isDestroying;
        this.ensureServiceActive = ensureServiceActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysOnCoordinatorDependencies)) {
            return false;
        }
        AlwaysOnCoordinatorDependencies alwaysOnCoordinatorDependencies = (AlwaysOnCoordinatorDependencies) obj;
        // Every field except ioDispatcher is compared with its own equals, so a null field on this
        // side throws NullPointerException; ioDispatcher goes through P3.k_2.a instead. Function
        // values that do not override equals compare by identity, so two holders match only when
        // they share the very same callback instances.
        return this.appContext.equals(alwaysOnCoordinatorDependencies.appContext) && this.serviceScope.equals(alwaysOnCoordinatorDependencies.serviceScope) && this.logger.equals(alwaysOnCoordinatorDependencies.logger) && P3.k_2.a(this.ioDispatcher, alwaysOnCoordinatorDependencies.ioDispatcher) && this.queryAlwaysOn.equals(alwaysOnCoordinatorDependencies.queryAlwaysOn) && this.queryLockdownEnabled.equals(alwaysOnCoordinatorDependencies.queryLockdownEnabled) && this.canStartAlwaysOnBeforeUserUnlock.equals(alwaysOnCoordinatorDependencies.canStartAlwaysOnBeforeUserUnlock) && this.wrapConfig.equals(alwaysOnCoordinatorDependencies.wrapConfig) && this.connect.equals(alwaysOnCoordinatorDependencies.connect) && this.prepareStartOperation.equals(alwaysOnCoordinatorDependencies.prepareStartOperation) && this.ensureIpcIsRunning.equals(alwaysOnCoordinatorDependencies.ensureIpcIsRunning) && this.notifyIpcStateSnapshot.equals(alwaysOnCoordinatorDependencies.notifyIpcStateSnapshot) && this.isDestroying.equals(alwaysOnCoordinatorDependencies.isDestroying) && this.ensureServiceActive.equals(alwaysOnCoordinatorDependencies.ensureServiceActive);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes in the same order as equals, multiplying by 31 before each
        // addition, so equal holders hash alike. With two fields a and b the result is
        // a.hashCode()*31 + b.hashCode(); int overflow wraps silently. Any null field throws here.
        return (((((((((((((((((((((((((this.appContext.hashCode() * 31) + this.serviceScope.hashCode()) * 31) + this.logger.hashCode()) * 31) + this.ioDispatcher.hashCode()) * 31) + this.queryAlwaysOn.hashCode()) * 31) + this.queryLockdownEnabled.hashCode()) * 31) + this.canStartAlwaysOnBeforeUserUnlock.hashCode()) * 31) + this.wrapConfig.hashCode()) * 31) + this.connect.hashCode()) * 31) + this.prepareStartOperation.hashCode()) * 31) + this.ensureIpcIsRunning.hashCode()) * 31) + this.notifyIpcStateSnapshot.hashCode()) * 31) + this.isDestroying.hashCode()) * 31) + this.ensureServiceActive.hashCode();
    }

    @Override
    public final String toString() {
        // Log output labels this value
        // BaseVpnServiceAlwaysOnCoordinatorProviderBuilderDependencies, so search logs for that
        // label rather than for the class name; each callback prints through its own toString.
        return "BaseVpnServiceAlwaysOnCoordinatorProviderBuilderDependencies(appContext=" + this.appContext + ", serviceScope=" + this.serviceScope + ", logger=" + this.logger + ", ioDispatcher=" + this.ioDispatcher + ", queryAlwaysOn=" + this.queryAlwaysOn + ", queryLockdownEnabled=" + this.queryLockdownEnabled + ", canStartAlwaysOnBeforeUserUnlock=" + this.canStartAlwaysOnBeforeUserUnlock + ", wrapConfig=" + this.wrapConfig + ", connect=" + this.connect + ", prepareStartOperation=" + this.prepareStartOperation + ", ensureIpcIsRunning=" + this.ensureIpcIsRunning + ", notifyIpcStateSnapshot=" + this.notifyIpcStateSnapshot + ", isDestroying=" + this.isDestroying + ", ensureServiceActive=" + this.ensureServiceActive + ")";
    }

    public final Context appContext;

    public final kotlin.jvm.functions.Function1 canStartAlwaysOnBeforeUserUnlock;

    /**
     * Typed as Object, so any reader must cast it before calling it; equals and hashCode still
     * treat it like every other field.
     */
    public final Object connect;

    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;

    public final kotlin.jvm.functions.Function1 ensureServiceActive;

    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;

    public final kotlin.jvm.functions.Function0 isDestroying;

    public final kotlin.jvm.functions.Function1 prepareStartOperation;

    public final kotlin.jvm.functions.Function0 notifyIpcStateSnapshot;

    public final Logger logger;

    public final kotlin.jvm.functions.Function0 queryAlwaysOn;

    public final kotlin.jvm.functions.Function0 queryLockdownEnabled;

    public final kotlin.jvm.functions.Function1 wrapConfig;

    public final kotlinx.coroutines.CoroutineScope serviceScope;
}
