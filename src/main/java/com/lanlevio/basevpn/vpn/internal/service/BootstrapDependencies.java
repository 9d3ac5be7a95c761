/*
 * Holds the service runtime's bootstrap dependencies as one immutable value: two coroutine scopes,
 * a managed shutdown scope, the local binder, a warmup tracker and five function hooks. It has
 * value semantics: equals, hashCode and toString each cover all ten fields in declaration order.
 * hashCode and toString also include two fixed action entries that are not stored as fields.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.scope.ManagedScope;

import android.os.IBinder;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Bootstrap runtime dependencies of the base VPN service: scopes, local binder, warmup tracker
 * and IPC bootstrap hooks.
 */
public final class BootstrapDependencies {

    /**
     * Coroutine scope of the service runtime.
     */
    @NotNull
    public final CoroutineScope serviceScope;

    /**
     * Scope used for shutdown work.
     */
    @NotNull
    public final CoroutineScope shutdownScope;

    /**
     * Managed scope used for shutdown work.
     */
    @NotNull
    public final ManagedScope shutdownManagedScope;

    /**
     * Binder returned to local clients.
     */
    @NotNull
    public final IBinder localBinder;

    /**
     * Tracks warmup bindings.
     */
    @NotNull
    public final AtomicCounterHolder warmupBindingTracker;

    /**
     * Ensures the IPC runtime is started.
     */
    public final @NotNull kotlin.jvm.functions.Function0 ensureIpcIsRunning;

    /**
     * Called when the controller task is removed.
     */
    public final @NotNull kotlin.jvm.functions.Function1 onControllerTaskRemoved;

    /**
     * Returns whether the IPC runtime has already been initialized.
     */
    public final @NotNull kotlin.jvm.functions.Function0 isIpcRuntimeInitialized;

    /**
     * Resolves the VPN state extras.
     */
    public final @NotNull kotlin.jvm.functions.Function0 resolveVpnStateExtras;

    /**
     * Publishes a snapshot of the current VPN state.
     */
    public final @NotNull kotlin.jvm.functions.Function1 publishVpnStateSnapshot;

    /** Creates a new {@code BootstrapDependencies} instance. */
    public BootstrapDependencies(
            @NotNull CoroutineScope serviceScope,
            @NotNull CoroutineScope shutdownScope,
            @NotNull ManagedScope shutdownManagedScope,
            @NotNull IBinder localBinder,
            @NotNull AtomicCounterHolder warmupBindingTracker,
            @NotNull kotlin.jvm.functions.Function0 ensureIpcIsRunning,
            @NotNull kotlin.jvm.functions.Function1 onControllerTaskRemoved,
            @NotNull kotlin.jvm.functions.Function0 isIpcRuntimeInitialized,
            @NotNull kotlin.jvm.functions.Function0 resolveVpnStateExtras,
            @NotNull kotlin.jvm.functions.Function1 publishVpnStateSnapshot
    ) {
        // Only the five object fields are null-checked; the five function hooks are stored
        // unchecked despite their annotations.
        Intrinsics.checkNotNullParameter(serviceScope, "serviceScope");
        Intrinsics.checkNotNullParameter(shutdownScope, "shutdownScope");
        Intrinsics.checkNotNullParameter(shutdownManagedScope, "shutdownManagedScope");
        Intrinsics.checkNotNullParameter(localBinder, "localBinder");
        Intrinsics.checkNotNullParameter(warmupBindingTracker, "warmupBindingTracker");

        this.serviceScope = serviceScope;
        this.shutdownScope = shutdownScope;
        this.shutdownManagedScope = shutdownManagedScope;
        this.localBinder = localBinder;
        this.warmupBindingTracker = warmupBindingTracker;
        this.ensureIpcIsRunning = ensureIpcIsRunning;
        this.onControllerTaskRemoved = onControllerTaskRemoved;
        this.isIpcRuntimeInitialized = isIpcRuntimeInitialized;
        this.resolveVpnStateExtras = resolveVpnStateExtras;
        this.publishVpnStateSnapshot = publishVpnStateSnapshot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BootstrapDependencies)) {
            return false;
        }
        BootstrapDependencies that = (BootstrapDependencies) other;
        // Object fields are compared with Intrinsics.areEqual, which accepts nulls on either side.
        if (!Intrinsics.areEqual(serviceScope, that.serviceScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(shutdownScope, that.shutdownScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(shutdownManagedScope, that.shutdownManagedScope)) {
            return false;
        }
        if (!Intrinsics.areEqual(localBinder, that.localBinder)) {
            return false;
        }
        if (!Intrinsics.areEqual(warmupBindingTracker, that.warmupBindingTracker)) {
            return false;
        }
        // Function hooks are compared through their own equals, so bundles holding different
        // function instances are unequal unless those instances' equals says otherwise.
        if (!ensureIpcIsRunning.equals(that.ensureIpcIsRunning)) {
            return false;
        }
        if (!onControllerTaskRemoved.equals(that.onControllerTaskRemoved)) {
            return false;
        }
        if (!isIpcRuntimeInitialized.equals(that.isIpcRuntimeInitialized)) {
            return false;
        }
        if (!resolveVpnStateExtras.equals(that.resolveVpnStateExtras)) {
            return false;
        }
        if (!publishVpnStateSnapshot.equals(that.publishVpnStateSnapshot)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running value and multiplies by 31, in field
        // order, with int overflow wrapping silently. For example, hashes 1 and 2 for the two
        // scopes give (1*31 + 2)*31 = 1023 before shutdownManagedScope is added.
        int result = serviceScope.hashCode() * 31;
        result = (shutdownScope.hashCode() + result) * 31;
        // The two constants are the hashes of the fixed service interface and warmup actions.
        result = (((shutdownManagedScope.hashCode() + result) * 31 - 700396143) * 31 - 1206334967) * 31;
        // The two constants enter after shutdownManagedScope and before localBinder; they are the
        // same for every instance, so equal bundles still get equal hashes, but moving them
        // changes every hash value.
        result = (localBinder.hashCode() + result) * 31;
        result = (warmupBindingTracker.hashCode() + result) * 31;
        result = (ensureIpcIsRunning.hashCode() + result) * 31;
        result = (onControllerTaskRemoved.hashCode() + result) * 31;
        result = (isIpcRuntimeInitialized.hashCode() + result) * 31;
        result = (resolveVpnStateExtras.hashCode() + result) * 31;
        // The last field is added without a final multiply.
        return publishVpnStateSnapshot.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label is BaseVpnServiceBootstrapRuntimeDependencies, not the class name, and
        // the two action entries are fixed text matching the two constants folded into hashCode.
        return "BaseVpnServiceBootstrapRuntimeDependencies(serviceScope=" + serviceScope + ", shutdownScope=" + shutdownScope
                + ", shutdownManagedScope=" + shutdownManagedScope
                + ", serviceInterfaceAction=android.net.VpnService, warmupAction=ACTION_WARMUP, localBinder=" + localBinder
                + ", warmupBindingTracker=" + warmupBindingTracker + ", ensureIpcIsRunning=" + ensureIpcIsRunning
                + ", onControllerTaskRemoved=" + onControllerTaskRemoved
                + ", isIpcRuntimeInitialized=" + isIpcRuntimeInitialized + ", resolveVpnStateExtras=" + resolveVpnStateExtras
                + ", publishVpnStateSnapshot=" + publishVpnStateSnapshot
                + ")";
    }
}
