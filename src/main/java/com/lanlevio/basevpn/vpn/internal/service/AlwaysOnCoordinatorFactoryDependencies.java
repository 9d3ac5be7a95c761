/*
 * Bundles fifteen collaborators into one immutable value: an Android Context, a coroutine scope
 * and IO dispatcher, a logger, a ReadyCheck, one untyped Object, and nine Kotlin
 * Function0/Function1 callbacks. Nothing here invokes any of them; the type only stores what the
 * constructor is given and supplies value semantics. equals, hashCode and toString each walk the
 * fields in declaration order, so adding or reordering a field means updating all three and the
 * constructor together.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import android.content.Context;
import logging.Logger;

public final class AlwaysOnCoordinatorFactoryDependencies {
    public final Context appContext;
    public final kotlinx.coroutines.CoroutineScope serviceScope;
    public final Logger logger;

    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;

    /**
     * Answers isReady(); stored as given and, like ioDispatcher, guaranteed non-null by the
     * constructor.
     */
    public final ReadyCheck directBootStateProvider;

    /**
     * Function0 has an erased return type, so whatever reads queryAlwaysOn or queryLockdownEnabled
     * must cast the result of invoke(); both share one type, so the compiler cannot tell them
     * apart.
     */
    public final kotlin.jvm.functions.Function0 queryAlwaysOn;

    public final kotlin.jvm.functions.Function0 queryLockdownEnabled;

    /**
     * Function1 callbacks take one argument of erased type; nothing here fixes what is passed in
     * or returned.
     */
    public final kotlin.jvm.functions.Function1 canStartAlwaysOnBeforeUserUnlock;

    public final kotlin.jvm.functions.Function1 wrapConfig;

    /**
     * Declared as plain Object rather than a function type, so any value is accepted and the
     * reader has to cast it before use.
     */
    public final Object connect;

    public final kotlin.jvm.functions.Function1 prepareStartOperation;

    public final kotlin.jvm.functions.Function0 ensureIpcIsRunning;
    public final kotlin.jvm.functions.Function0 notifyIpcStateSnapshot;

    public final kotlin.jvm.functions.Function0 isDestroying;

    public final kotlin.jvm.functions.Function1 ensureServiceActive;

    /**
     * Five kotlin.jvm.functions.Function0 and four kotlin.jvm.functions.Function1 parameters share types. Argument order
     * is therefore the only thing keeping, for example, queryAlwaysOn and queryLockdownEnabled
     * apart.
     */
    public AlwaysOnCoordinatorFactoryDependencies(Context context, kotlinx.coroutines.CoroutineScope coroutineScope, Logger logger, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, ReadyCheck readyCheck, kotlin.jvm.functions.Function0 runtimeCleanupTask, kotlin.jvm.functions.Function0 runtimeCleanupTask2, kotlin.jvm.functions.Function1 vpnServiceFunction, kotlin.jvm.functions.Function1 vpnServiceFunction2, Object vpnServiceContinuation, kotlin.jvm.functions.Function1 vpnServiceFunction3, kotlin.jvm.functions.Function0 runtimeCleanupTask3, kotlin.jvm.functions.Function0 vpnServiceSupplier, kotlin.jvm.functions.Function0 runtimeCleanupTask4, kotlin.jvm.functions.Function1 vpnCommandDispatcher) {
        // Only ioDispatcher and directBootStateProvider are null-checked, and the failure names
        // the field, not the Java parameter; every other argument, including appContext and
        // logger, is stored even when null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineDispatcher, "ioDispatcher");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(readyCheck, "directBootStateProvider");
        // Arguments land in fields purely by position: runtimeCleanupTask fills queryAlwaysOn,
        // vpnServiceFunction2 fills wrapConfig and vpnCommandDispatcher fills ensureServiceActive,
        // so the parameter names say nothing reliable about the field they feed.
        this.appContext = context;
        this.serviceScope = coroutineScope;
        this.logger = logger;
        this.ioDispatcher = coroutineDispatcher;
        this.directBootStateProvider = readyCheck;
        this.queryAlwaysOn = runtimeCleanupTask;
        this.queryLockdownEnabled = runtimeCleanupTask2;
        this.canStartAlwaysOnBeforeUserUnlock = vpnServiceFunction;
        this.wrapConfig = vpnServiceFunction2;
        this.connect = vpnServiceContinuation;
        this.prepareStartOperation = vpnServiceFunction3;
        this.ensureIpcIsRunning = runtimeCleanupTask3;
        this.notifyIpcStateSnapshot = vpnServiceSupplier;
        this.isDestroying = runtimeCleanupTask4;
        this.ensureServiceActive = vpnCommandDispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without comparing any field.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysOnCoordinatorFactoryDependencies)) {
            return false;
        }
        AlwaysOnCoordinatorFactoryDependencies alwaysOnCoordinatorFactoryDependencies = (AlwaysOnCoordinatorFactoryDependencies) obj;
        // Unchecked fields are compared by calling equals on this instance's value, so a null
        // appContext, serviceScope or logger on this side throws NullPointerException, while a
        // null on the other side just gives false.
        if (!this.appContext.equals(alwaysOnCoordinatorFactoryDependencies.appContext)) {
            return false;
        }
        if (!this.serviceScope.equals(alwaysOnCoordinatorFactoryDependencies.serviceScope)) {
            return false;
        }
        if (!this.logger.equals(alwaysOnCoordinatorFactoryDependencies.logger)) {
            return false;
        }
        // The two constructor-checked fields use Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise defers to equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ioDispatcher, alwaysOnCoordinatorFactoryDependencies.ioDispatcher)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.directBootStateProvider, alwaysOnCoordinatorFactoryDependencies.directBootStateProvider)) {
            return false;
        }
        // Function fields compare with their own equals; for lambdas that don't override it this
        // is reference identity, so two bundles built from separate but identical lambdas are
        // unequal.
        if (!this.queryAlwaysOn.equals(alwaysOnCoordinatorFactoryDependencies.queryAlwaysOn)) {
            return false;
        }
        if (!this.queryLockdownEnabled.equals(alwaysOnCoordinatorFactoryDependencies.queryLockdownEnabled)) {
            return false;
        }
        if (!this.canStartAlwaysOnBeforeUserUnlock.equals(alwaysOnCoordinatorFactoryDependencies.canStartAlwaysOnBeforeUserUnlock)) {
            return false;
        }
        if (!this.wrapConfig.equals(alwaysOnCoordinatorFactoryDependencies.wrapConfig)) {
            return false;
        }
        if (!this.connect.equals(alwaysOnCoordinatorFactoryDependencies.connect)) {
            return false;
        }
        if (!this.prepareStartOperation.equals(alwaysOnCoordinatorFactoryDependencies.prepareStartOperation)) {
            return false;
        }
        if (!this.ensureIpcIsRunning.equals(alwaysOnCoordinatorFactoryDependencies.ensureIpcIsRunning)) {
            return false;
        }
        if (!this.notifyIpcStateSnapshot.equals(alwaysOnCoordinatorFactoryDependencies.notifyIpcStateSnapshot)) {
            return false;
        }
        if (!this.isDestroying.equals(alwaysOnCoordinatorFactoryDependencies.isDestroying)) {
            return false;
        }
        if (!this.ensureServiceActive.equals(alwaysOnCoordinatorFactoryDependencies.ensureServiceActive)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier polynomial over all fifteen fields in declaration order, the same
        // fields equals compares; e.g. with appContext, serviceScope and logger hashing to 2, 3
        // and 5 the running value is (2*31+3)*31+5 = 2020 before ioDispatcher is folded in.
        // Overflow wraps silently.
        int hashCode = this.appContext.hashCode();
        int hashCode2 = this.serviceScope.hashCode();
        // Calls hashCode on every field directly, so any null field, including the unchecked ones,
        // throws here.
        return this.ensureServiceActive.hashCode() + ((this.isDestroying.hashCode() + ((this.notifyIpcStateSnapshot.hashCode() + ((this.ensureIpcIsRunning.hashCode() + ((this.prepareStartOperation.hashCode() + ((this.connect.hashCode() + ((this.wrapConfig.hashCode() + ((this.canStartAlwaysOnBeforeUserUnlock.hashCode() + ((this.queryLockdownEnabled.hashCode() + ((this.queryAlwaysOn.hashCode() + ((this.directBootStateProvider.hashCode() + ((this.ioDispatcher.hashCode() + ((this.logger.hashCode() + ((hashCode2 + (hashCode * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields are copied to locals and appended in declaration order as name=value pairs inside
        // AlwaysOnCoordinatorFactoryDependencies(...); each value prints through its own toString,
        // and a null prints as null.
        Context context = this.appContext;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.serviceScope;
        Logger logger = this.logger;
        kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = this.ioDispatcher;
        ReadyCheck readyCheck = this.directBootStateProvider;
        kotlin.jvm.functions.Function0 runtimeCleanupTask = this.queryAlwaysOn;
        kotlin.jvm.functions.Function0 runtimeCleanupTask2 = this.queryLockdownEnabled;
        kotlin.jvm.functions.Function1 vpnServiceFunction = this.canStartAlwaysOnBeforeUserUnlock;
        kotlin.jvm.functions.Function1 vpnServiceFunction2 = this.wrapConfig;
        Object vpnServiceContinuation = this.connect;
        kotlin.jvm.functions.Function1 vpnServiceFunction3 = this.prepareStartOperation;
        kotlin.jvm.functions.Function0 runtimeCleanupTask3 = this.ensureIpcIsRunning;
        kotlin.jvm.functions.Function0 vpnServiceSupplier = this.notifyIpcStateSnapshot;
        kotlin.jvm.functions.Function0 runtimeCleanupTask4 = this.isDestroying;
        kotlin.jvm.functions.Function1 vpnCommandDispatcher = this.ensureServiceActive;
        StringBuilder sb = new StringBuilder();
        sb.append("AlwaysOnCoordinatorFactoryDependencies(appContext=");
        sb.append(context);
        sb.append(", serviceScope=");
        sb.append(coroutineScope);
        sb.append(", logger=");
        sb.append(logger);
        sb.append(", ioDispatcher=");
        sb.append(coroutineDispatcher);
        sb.append(", directBootStateProvider=");
        sb.append(readyCheck);
        sb.append(", queryAlwaysOn=");
        sb.append(runtimeCleanupTask);
        sb.append(", queryLockdownEnabled=");
        sb.append(runtimeCleanupTask2);
        sb.append(", canStartAlwaysOnBeforeUserUnlock=");
        sb.append(vpnServiceFunction);
        sb.append(", wrapConfig=");
        sb.append(vpnServiceFunction2);
        sb.append(", connect=");
        sb.append(vpnServiceContinuation);
        sb.append(", prepareStartOperation=");
        sb.append(vpnServiceFunction3);
        sb.append(", ensureIpcIsRunning=");
        sb.append(runtimeCleanupTask3);
        sb.append(", notifyIpcStateSnapshot=");
        sb.append(vpnServiceSupplier);
        sb.append(", isDestroying=");
        sb.append(runtimeCleanupTask4);
        sb.append(", ensureServiceActive=");
        sb.append(vpnCommandDispatcher);
        sb.append(")");
        return sb.toString();
    }
}
