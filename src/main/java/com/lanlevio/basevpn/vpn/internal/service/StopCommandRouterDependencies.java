/*
 * Holds the logger, dispatch check, launch scope and stop adapter that StopCommandRouter copies
 * into its own fields, with field-wise equals, hashCode and toString.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import logging.Logger;
import app.rpc.unixserver.DispatchAdapter;
import app.vpn.VpnCommandDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Construction-time dependencies of {@link StopCommandRouter}: logger, dispatch check,
 * command scope and the stop function.
 */
public final class StopCommandRouterDependencies {

    /** Logger used for stop routing diagnostics. */
    @NotNull public final Logger logger;

    /**
     * Predicate checked before a stop is dispatched.
     */
    public final @NotNull VpnCommandDispatcher canDispatch;

    /**
     * Scope in which the stop function is launched.
     */
    @NotNull public final CoroutineScope scope;

    /**
     * Copied into StopCommandRouter.stop when the router is built.
     */
    public final @NotNull DispatchAdapter stop;

    /**
     * Only logger and scope are null-checked; canDispatch and stop rely on their annotations.
     */
    public StopCommandRouterDependencies(
            @NotNull Logger logger,
            @NotNull VpnCommandDispatcher canDispatch,
            @NotNull CoroutineScope scope,
            @NotNull DispatchAdapter stop
    ) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.logger = logger;
        this.canDispatch = canDispatch;
        this.scope = scope;
        this.stop = stop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopCommandRouterDependencies)) {
            return false;
        }
        StopCommandRouterDependencies that = (StopCommandRouterDependencies) other;
        // logger and scope compare with Intrinsics.areEqual; canDispatch and stop compare through
        // their own equals.
        if (!Intrinsics.areEqual(logger, that.logger)) {
            return false;
        }
        if (!canDispatch.equals(that.canDispatch)) {
            return false;
        }
        if (!Intrinsics.areEqual(scope, that.scope)) {
            return false;
        }
        if (!stop.equals(that.stop)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: hashes 1, 2, 3 and 4 for logger, canDispatch, scope and stop give ((1*31 +
        // 2)*31 + 3)*31 + 4 = 31810.
        int result = logger.hashCode() * 31;
        result = (canDispatch.hashCode() + result) * 31;
        result = (scope.hashCode() + result) * 31;
        return stop.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label ServiceStopCommandRouterDependencies differs from the class name.
        return "ServiceStopCommandRouterDependencies(logger=" + logger + ", canDispatch=" + canDispatch + ", scope="
                + scope + ", stop=" + stop + ")";
    }
}
