/*
 * Implements VpnFacade by running connect and disconnect as StartVpnJob and StopVpnJob inside
 * withContext on the IO dispatcher, handing each job this facade. State observation is delegated
 * to a VpnStateKeeper built at construction, and the keeper and an RpcExecutor are both built from
 * the same client and readiness gate. The eight-argument constructor resolves defaults from a bit
 * mask and delegates to the six-argument one, which holds all null checks.
 */
package com.lanlevio.basevpn.vpn.internal.facade;

import logging.Logger;
import app.logging.TaggedLogger;
import app.session.CurrentTimeProvider;
import app.session.RpcExecutor;
import app.session.StartVpnJob;
import app.session.StopVpnJob;
import app.session.VpnClient;
import app.session.VpnStateKeeper;
import app.session.VpnStateKeeperDependencies;
import app.vpn.protocol.VpnConfig;
import app.vpn.protocol.VpnFacade;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

import sync.ReadinessGate;

/**
 * Implementation of {@link VpnFacade} that runs connect and disconnect jobs on the IO dispatcher
 * and exposes the VPN state kept by {@link VpnStateKeeper}.
 */
public final class VpnServiceFacade implements VpnFacade {

    private final VpnClient client;
    private final ReadinessGate readinessGate;
    private final CoroutineScope scope;
    private final CoroutineDispatcher ioDispatcher;
    private final Logger logger;
    private final Function0 timeProvider;
    /**
     * Public and final, created once per facade from the same client and readiness gate that the
     * keeper receives.
     */
    public final RpcExecutor rpcExecutor;

    public final VpnStateKeeper keeper;

    /**
     * All six arguments are null-checked before any field is set, so a null throws before
     * RpcExecutor or VpnStateKeeper is created.
     */
    public VpnServiceFacade(
            @NotNull VpnClient client,
            @NotNull ReadinessGate readinessGate,
            @NotNull CoroutineScope scope,
            @NotNull CoroutineDispatcher ioDispatcher,
            @NotNull Logger logger,
            @NotNull Function0 timeProvider
    ) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(readinessGate, "readinessGate");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");

        this.client = client;
        this.readinessGate = readinessGate;
        this.scope = scope;
        this.ioDispatcher = ioDispatcher;
        this.logger = logger;
        this.timeProvider = timeProvider;
        this.rpcExecutor = new RpcExecutor(client, readinessGate);
        // The keeper receives every constructor argument, wrapped in one dependencies object, and
        // is created last, after the other fields are set.
        this.keeper = new VpnStateKeeper(
                new VpnStateKeeperDependencies(
                        client,
                        readinessGate,
                        scope,
                        ioDispatcher,
                        logger,
                        timeProvider
                )
        );
    }

    /**
     * Constructor with defaults: bits 8, 0x10 and 0x20 of {@code defaultsMask} select the default
     * IO dispatcher, logger and time provider.
     */
    public VpnServiceFacade(
            VpnClient client,
            ReadinessGate readinessGate,
            CoroutineScope scope,
            CoroutineDispatcher ioDispatcher,
            Logger logger,
            Function0 timeProvider,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Bits are tested independently: mask 0x18 (24) replaces the dispatcher and logger but
        // keeps the given time provider, and mask 0 passes all three through. A value at a set bit
        // is ignored and may be null, but a null at an unset bit fails the delegated constructor's
        // null check. Client, gate and scope have no default.
        this(
                client,
                readinessGate,
                scope,
                (defaultsMask & 8) != 0 ? Dispatchers.getIO() : ioDispatcher,
                (defaultsMask & 0x10) != 0 ? new TaggedLogger("VpnClientApi") : logger,
                (defaultsMask & 0x20) != 0 ? CurrentTimeProvider.CLOCK : timeProvider
        );
    }

    @Override
    public Object connect(
            VpnConfig vpnConfig,
            String username,
            Continuation<? super Unit> continuation
    ) {
        // withContext runs the job on the IO dispatcher and returns either the job's value or the
        // suspension marker.
        Object result = BuildersKt.withContext(
                this.ioDispatcher,
                new StartVpnJob(this, vpnConfig, username, null),
                continuation
        );
        // When suspended, the marker goes back so the caller suspends too; otherwise the job's
        // value is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object disconnect(String reason, Continuation<? super Unit> continuation) {
        // Same pattern as connect, with the reason handed to StopVpnJob.
        Object result = BuildersKt.withContext(
                this.ioDispatcher,
                new StopVpnJob(this, reason, null),
                continuation
        );
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow observeState() {
        // Returns whatever flow the one keeper created in the constructor exposes; no new keeper
        // or job is started here.
        return this.keeper.getStateFlow();
    }
}
