/*
 * Immutable settings for IpcRuntimeCoordinator: a files directory, a coroutine scope, a logger, a
 * ReadyCheck, a ResourceRegistry, two file names and a time provider. IpcRuntimeCoordinator reads
 * timeProvider, logger, directBootStateProvider, resourceRegistry and scope from it. Compared with
 * IpcRuntimeCoordinatorFactoryDependencies it adds the ReadyCheck and lacks the three start, stop
 * and state callbacks, which IpcRuntimeCoordinator takes as separate constructor arguments of the
 * same types.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import functions.NullaryFunction;
import java.io.File;
import logging.Logger;
import support.HashHelper;

public final class IpcRuntimeCoordinatorConfig {
    public final File filesDir;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final Logger logger;

    public final ReadyCheck directBootStateProvider;

    public final ResourceRegistry resourceRegistry;

    /**
     * rpcFileName and eventsFileName are plain strings with no check for null or emptiness;
     * nothing here joins them with filesDir.
     */
    public final String rpcFileName;

    public final String eventsFileName;
    /**
     * Typed as NullaryFunction, but IpcRuntimeCoordinator casts it to Function0, so a value must
     * implement both to be usable there.
     */
    public final NullaryFunction timeProvider;

    public IpcRuntimeCoordinatorConfig(File filesDir, kotlinx.coroutines.CoroutineScope scope, Logger logger, ReadyCheck directBootStateProvider, ResourceRegistry resourceRegistry, String rpcFileName, String eventsFileName, NullaryFunction timeProvider) {
        // Only scope, directBootStateProvider, resourceRegistry and timeProvider are null-checked;
        // filesDir, logger and the two file names may be stored as null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directBootStateProvider, "directBootStateProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceRegistry, "resourceRegistry");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        this.filesDir = filesDir;
        this.scope = scope;
        this.logger = logger;
        this.directBootStateProvider = directBootStateProvider;
        this.resourceRegistry = resourceRegistry;
        this.rpcFileName = rpcFileName;
        this.eventsFileName = eventsFileName;
        this.timeProvider = timeProvider;
    }

    @Override
    public final int hashCode() {
        // hashCode calls filesDir.hashCode and logger.hashCode directly, so either being null
        // throws here even though equals tolerates it.
        int hashCode = this.filesDir.hashCode();
        int hashCode2 = this.scope.hashCode();
        int hashCode3 = this.logger.hashCode();
        int hashCode4 = this.directBootStateProvider.hashCode();
        int hashCode5 = this.resourceRegistry.hashCode();
        // The five object hashes form a 31-multiplier polynomial; that sum is multiplied by 31 and
        // passed to HashHelper.combineString with rpcFileName, its result is passed unmultiplied
        // as the accumulator for eventsFileName, and timeProvider's hash is added last.
        int combined = HashHelper.combineString(this.rpcFileName, (hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31)) * 31)) * 31, 31);
        return this.timeProvider.hashCode() + HashHelper.combineString(this.eventsFileName, combined, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpcRuntimeCoordinatorConfig)) {
            return false;
        }
        IpcRuntimeCoordinatorConfig ipcRuntimeCoordinatorConfig = (IpcRuntimeCoordinatorConfig) obj;
        // Every field compares through Intrinsics.areEqual, so two nulls in the same field count
        // as equal and no comparison throws.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.filesDir, ipcRuntimeCoordinatorConfig.filesDir)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.scope, ipcRuntimeCoordinatorConfig.scope)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logger, ipcRuntimeCoordinatorConfig.logger)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.directBootStateProvider, ipcRuntimeCoordinatorConfig.directBootStateProvider)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resourceRegistry, ipcRuntimeCoordinatorConfig.resourceRegistry)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rpcFileName, ipcRuntimeCoordinatorConfig.rpcFileName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.eventsFileName, ipcRuntimeCoordinatorConfig.eventsFileName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.timeProvider, ipcRuntimeCoordinatorConfig.timeProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Appended in declaration order; a null field prints as null.
        File file = this.filesDir;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        Logger logger = this.logger;
        ReadyCheck readyCheck = this.directBootStateProvider;
        ResourceRegistry serviceLifecycleManager = this.resourceRegistry;
        String str = this.rpcFileName;
        String str2 = this.eventsFileName;
        NullaryFunction nullaryFunction = this.timeProvider;
        StringBuilder sb = new StringBuilder("IpcRuntimeCoordinatorConfig(filesDir=");
        sb.append(file);
        sb.append(", scope=");
        sb.append(coroutineScope);
        sb.append(", logger=");
        sb.append(logger);
        sb.append(", directBootStateProvider=");
        sb.append(readyCheck);
        sb.append(", resourceRegistry=");
        sb.append(serviceLifecycleManager);
        sb.append(", rpcFileName=");
        sb.append(str);
        sb.append(", eventsFileName=");
        sb.append(str2);
        sb.append(", timeProvider=");
        sb.append(nullaryFunction);
        sb.append(")");
        return sb.toString();
    }
}
