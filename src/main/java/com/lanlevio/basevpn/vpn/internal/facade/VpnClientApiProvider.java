/*
 * Builds a VpnFacade from a files directory, a caller-owned coroutine scope and two socket names.
 * One ServiceHelper over the files directory feeds both the RpcClient, which takes both socket
 * names, and the VpnSessionController, which takes only the RPC socket name and acts as the
 * readiness gate. The RpcClient is wrapped in a VpnClientAdapter to become the facade's client.
 * All pieces share the same IO dispatcher and "VpnClientApi" logger, and contractVersion returns a
 * fixed 1.
 */
package com.lanlevio.basevpn.vpn.internal.facade;

import logging.Logger;
import app.logging.TaggedLogger;
import app.rpc2.RpcClient;
import app.session.VpnClient;
import app.session.VpnClientAdapter;
import app.statesync.ServiceHelper;
import app.vpn.control2.VpnSessionController;
import app.vpn.protocol.VpnFacade;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import java.io.File;

import sync.ReadinessGate;

/**
 * Public entrypoint for VPN client API construction.
 */
public final class VpnClientApiProvider {

    public static final @NotNull VpnFacade create(
            @NotNull File filesDir,
            @NotNull CoroutineScope scope,
            @NotNull String rpcSocketName,
            @NotNull String eventsSocketName
    ) {
        Intrinsics.checkNotNullParameter(filesDir, "filesDir");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(rpcSocketName, "rpcSocketName");
        Intrinsics.checkNotNullParameter(eventsSocketName, "eventsSocketName");

        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Logger logger = new TaggedLogger("VpnClientApi");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");

        // This single ServiceHelper is passed to both the RPC client and the session controller,
        // so the two read one service state source.
        ServiceHelper serviceStateSource = new ServiceHelper(filesDir, ioDispatcher);
        RpcClient recv = new RpcClient(
                filesDir,
                logger,
                ioDispatcher,
                serviceStateSource,
                rpcSocketName,
                eventsSocketName
        );
        ReadinessGate readinessGate = new VpnSessionController(
                serviceStateSource,
                rpcSocketName,
                ioDispatcher,
                logger
        );
        // The facade call below passes mask 32, which is 0x20: only the time-provider bit is set,
        // so the dispatcher and logger given here are kept and the null time provider is replaced
        // by CurrentTimeProvider.CLOCK.
        VpnClient client = new VpnClientAdapter(recv);

        // 32 selects the default time provider.
        return new VpnServiceFacade(client, readinessGate, scope, ioDispatcher, logger, null, 32, null);
    }

    /** Contract version of this API. */
    public static final int contractVersion() {
        return 1;
    }
}
