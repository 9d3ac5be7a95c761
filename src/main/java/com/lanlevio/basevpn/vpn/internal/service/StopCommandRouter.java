/*
 * Turns a stop request into a background coroutine. It logs the trace id and asks the dispatch
 * check whether the request type may run. If so, it launches a StopServiceLambda in the router's
 * scope and returns at once. The four collaborators are copied from a
 * StopCommandRouterDependencies when the router is built.
 */
package com.lanlevio.basevpn.vpn.internal.service;


import logging.Logger;
import app.rpc.unixserver.DispatchAdapter;
import app.vpn.VpnCommandDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;

/**
 * Routes stop requests to the service stop function after a dispatch check.
 */
public final class StopCommandRouter {

    public final Logger logger;
    public final VpnCommandDispatcher canDispatch;
    public final CoroutineScope scope;
    public final DispatchAdapter stop;

    public StopCommandRouter(
            @NotNull StopCommandRouterDependencies serviceRefHolder) {

        this.logger = serviceRefHolder.logger;
        this.canDispatch = serviceRefHolder.canDispatch;
        this.scope = serviceRefHolder.scope;
        this.stop = serviceRefHolder.stop;

    }

    /**
     * Returns before the stop runs; a rejected request type is dropped with only the trace log.
     */
    public void requestStop(String traceId, String requestType, StopReason mode, Function1 trigger) {
        this.logger.debug(traceId);

        // The check's result is cast to Boolean, so it must return a non-null Boolean.
        if (!((Boolean) this.canDispatch.invoke(requestType)).booleanValue()) {
            return;
        }
        BuildersKt.launch(
                this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StopServiceLambda(trigger, this, mode)
        );
    }
}
