/*
 * Value holder bundling what an events client lifecycle needs: scope, logger, dispatcher, VPN
 * engine, client registry, the map of client jobs, the client id counter and a handshake function.
 * equals and hashCode cover all eight fields in the same order, in the style of a data class, and
 * toString prints them all.
 */
package app.events.server;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.rpc.unixserver.VpnEngine;
import app.statesync.ServiceHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventsClientLifecycleDependencies {
    public final Logger logger;
    public final VpnEngine engine;
    public final CoroutineScope scope;

    public final ServiceHelper clientRegistry;
    public final CoroutineDispatcher eventsDispatcher;

    public final ConcurrentHashMap clientJobs;
    public final AtomicInteger clientIdSeq;
    public final Function2 performHandshake;

    public EventsClientLifecycleDependencies(CoroutineScope taskScope, Logger appLogger, CoroutineDispatcher taskDispatcher,
            VpnEngine vpnEngine, ServiceHelper serviceHelper,
            ConcurrentHashMap concurrentHashMap,
            AtomicInteger atomicInteger, Function2 reflectiveFunction) {
        // Only scope and engine are null-checked; equals and hashCode call methods on the other
        // six directly, so a null in any of them throws NullPointerException there.
        Intrinsics.checkNotNullParameter(taskScope, "scope");
        Intrinsics.checkNotNullParameter(vpnEngine, "engine");
        this.scope = taskScope;
        this.logger = appLogger;
        this.eventsDispatcher = taskDispatcher;
        this.engine = vpnEngine;
        this.clientRegistry = serviceHelper;
        this.clientJobs = concurrentHashMap;
        this.clientIdSeq = atomicInteger;
        this.performHandshake = reflectiveFunction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventsClientLifecycleDependencies)) {
            return false;
        }
        EventsClientLifecycleDependencies other = (EventsClientLifecycleDependencies) o;
        if (!Intrinsics.areEqual(this.scope, other.scope)) {
            return false;
        }
        if (!logger.equals(other.logger)) {
            return false;
        }
        if (!eventsDispatcher.equals(other.eventsDispatcher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engine, other.engine)) {
            return false;
        }
        if (!clientRegistry.equals(other.clientRegistry)) {
            return false;
        }
        // ConcurrentHashMap compares by contents, so two holders with different but equally filled
        // maps are equal, and the hash shifts as jobs are added or removed.
        if (!clientJobs.equals(other.clientJobs)) {
            return false;
        }
        // AtomicInteger keeps Object identity equality, so only holders sharing the same counter
        // instance can be equal.
        if (!clientIdSeq.equals(other.clientIdSeq)) {
            return false;
        }
        return performHandshake.equals(other.performHandshake);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain: with hashes a and b for scope and logger, the first step
        // gives 31*a + b, and each later field is folded in the same way.
        int result = scope.hashCode();
        result = 31 * result + logger.hashCode();
        result = 31 * result + eventsDispatcher.hashCode();
        result = 31 * result + engine.hashCode();
        result = 31 * result + clientRegistry.hashCode();
        result = 31 * result + clientJobs.hashCode();
        result = 31 * result + clientIdSeq.hashCode();
        result = 31 * result + performHandshake.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "EventsClientLifecycleDependencies(scope=" + scope + ", logger=" + logger
                + ", eventsDispatcher=" + eventsDispatcher + ", engine=" + engine
                + ", clientRegistry=" + clientRegistry + ", clientJobs=" + clientJobs
                + ", clientIdSeq=" + clientIdSeq + ", performHandshake=" + performHandshake + ")";
    }
}
