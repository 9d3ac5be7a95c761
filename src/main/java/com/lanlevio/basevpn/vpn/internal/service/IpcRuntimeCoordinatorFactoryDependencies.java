/*
 * Immutable bundle holding the same files directory, scope, logger, resource registry, file names
 * and time provider as IpcRuntimeCoordinatorConfig, minus the ReadyCheck, plus the three typed
 * callbacks startVpn, stopVpn and fetchCurrentState. Those callback types are exactly the ones
 * IpcRuntimeCoordinator's constructor takes beside its config. The class only stores its inputs
 * and offers field-by-field equals, hashCode and toString, each walking the fields in declaration
 * order.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import functions.NullaryFunction;
import app.ipc.RuntimeCleanupTask;
import java.io.File;
import logging.Logger;
import app.vpn.ReflectiveFunction;
import app.vpn.VpnCommandDispatcher;
import support.HashHelper;

public final class IpcRuntimeCoordinatorFactoryDependencies {
    public final File filesDir;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final Logger logger;

    public final ResourceRegistry resourceRegistry;

    public final String rpcFileName;

    public final String eventsFileName;
    public final NullaryFunction timeProvider;

    /**
     * startVpn, stopVpn and fetchCurrentState are typed as ReflectiveFunction,
     * VpnCommandDispatcher and RuntimeCleanupTask, the same types and order as the last three
     * parameters of IpcRuntimeCoordinator's constructor.
     */
    public final ReflectiveFunction startVpn;

    public final VpnCommandDispatcher stopVpn;

    public final RuntimeCleanupTask fetchCurrentState;

    /**
     * Parameters fill fields by position; reflectiveFunction becomes startVpn,
     * vpnCommandDispatcher stopVpn and runtimeCleanupTask fetchCurrentState.
     */
    public IpcRuntimeCoordinatorFactoryDependencies(File file, kotlinx.coroutines.CoroutineScope coroutineScope, Logger logger, ResourceRegistry resourceRegistry, String rpcFileName, String eventsFileName, NullaryFunction timeProvider, ReflectiveFunction reflectiveFunction, VpnCommandDispatcher vpnCommandDispatcher, RuntimeCleanupTask runtimeCleanupTask) {
        // Only scope, resourceRegistry and timeProvider are null-checked; the rest, including the
        // three callbacks, are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceRegistry, "resourceRegistry");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.filesDir = file;
        this.scope = coroutineScope;
        this.logger = logger;
        this.resourceRegistry = resourceRegistry;
        this.rpcFileName = rpcFileName;
        this.eventsFileName = eventsFileName;
        this.timeProvider = timeProvider;
        this.startVpn = reflectiveFunction;
        this.stopVpn = vpnCommandDispatcher;
        this.fetchCurrentState = runtimeCleanupTask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpcRuntimeCoordinatorFactoryDependencies)) {
            return false;
        }
        IpcRuntimeCoordinatorFactoryDependencies ipcRuntimeCoordinatorFactoryDependencies = (IpcRuntimeCoordinatorFactoryDependencies) obj;
        // Fields not checked in the constructor are compared by calling equals on this side's
        // value, so a null filesDir, logger, file name or callback here throws
        // NullPointerException; the three checked fields use null-tolerant areEqual.
        if (!this.filesDir.equals(ipcRuntimeCoordinatorFactoryDependencies.filesDir)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scope, ipcRuntimeCoordinatorFactoryDependencies.scope)) {
            return false;
        }
        if (!this.logger.equals(ipcRuntimeCoordinatorFactoryDependencies.logger)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resourceRegistry, ipcRuntimeCoordinatorFactoryDependencies.resourceRegistry)) {
            return false;
        }
        if (!this.rpcFileName.equals(ipcRuntimeCoordinatorFactoryDependencies.rpcFileName)) {
            return false;
        }
        if (!this.eventsFileName.equals(ipcRuntimeCoordinatorFactoryDependencies.eventsFileName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeProvider, ipcRuntimeCoordinatorFactoryDependencies.timeProvider)) {
            return false;
        }
        if (!this.startVpn.equals(ipcRuntimeCoordinatorFactoryDependencies.startVpn)) {
            return false;
        }
        if (!this.stopVpn.equals(ipcRuntimeCoordinatorFactoryDependencies.stopVpn)) {
            return false;
        }
        if (!this.fetchCurrentState.equals(ipcRuntimeCoordinatorFactoryDependencies.fetchCurrentState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.filesDir.hashCode();
        int iHashCode2 = this.scope.hashCode();
        int iHashCode3 = this.logger.hashCode();
        int iHashCode4 = this.resourceRegistry.hashCode();
        // The four object hashes form a 31-multiplier polynomial, which is multiplied by 31 and
        // passed to HashHelper.combineString with rpcFileName; that result goes unmultiplied into
        // a second call with eventsFileName.
        int combined = HashHelper.combineString(this.rpcFileName, (iHashCode4 + ((iHashCode3 + ((iHashCode2 + (iHashCode * 31)) * 31)) * 31)) * 31, 31);
        int combined2 = HashHelper.combineString(this.eventsFileName, combined, 31);
        int iHashCode6 = this.timeProvider.hashCode();
        // timeProvider's hash is added to the file-name result and the sum continues the
        // 31-multiplier polynomial through startVpn, stopVpn and fetchCurrentState; every hash
        // call is direct, so a null in any of them throws.
        return this.fetchCurrentState.hashCode() + ((this.stopVpn.hashCode() + ((this.startVpn.hashCode() + ((iHashCode6 + combined2) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Appended in declaration order as name=value pairs; a null prints as null.
        File file = this.filesDir;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        Logger logger = this.logger;
        ResourceRegistry serviceLifecycleManager = this.resourceRegistry;
        String str = this.rpcFileName;
        String str2 = this.eventsFileName;
        NullaryFunction nullaryFunction = this.timeProvider;
        ReflectiveFunction reflectiveFunction = this.startVpn;
        VpnCommandDispatcher vpnCommandDispatcher = this.stopVpn;
        RuntimeCleanupTask runtimeCleanupTask = this.fetchCurrentState;
        StringBuilder sb = new StringBuilder("IpcRuntimeCoordinatorFactoryDependencies(filesDir=");
        sb.append(file);
        sb.append(", scope=");
        sb.append(coroutineScope);
        sb.append(", logger=");
        sb.append(logger);
        sb.append(", resourceRegistry=");
        sb.append(serviceLifecycleManager);
        sb.append(", rpcFileName=");
        sb.append(str);
        sb.append(", eventsFileName=");
        sb.append(str2);
        sb.append(", timeProvider=");
        sb.append(nullaryFunction);
        sb.append(", startVpn=");
        sb.append(reflectiveFunction);
        sb.append(", stopVpn=");
        sb.append(vpnCommandDispatcher);
        sb.append(", fetchCurrentState=");
        sb.append(runtimeCleanupTask);
        sb.append(")");
        return sb.toString();
    }
}
