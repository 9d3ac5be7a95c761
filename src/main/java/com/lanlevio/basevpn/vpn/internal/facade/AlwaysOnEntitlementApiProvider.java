package com.lanlevio.basevpn.vpn.internal.facade;

import android.content.Context;

import app.alwayson.AlwaysOnStores;
import app.session.VpnStateMapper;
import app.vpn.protocol.VpnStateProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

/**
 * Public entrypoint for always-on entitlement API construction.
 */
public final class AlwaysOnEntitlementApiProvider {

    /**
     * Creates the always-on entitlement API.
     */
    public static final @NotNull VpnStateProvider create(@NotNull Context context) {
        // A null context from a Java caller fails here with a NullPointerException that names
        // "context", before any runtime work starts.
        Intrinsics.checkNotNullParameter(context, "context");

        // Only the application context is passed on, so a short-lived activity or service context
        // given by the caller is not kept here.
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

        // This mapper is the object returned as the VpnStateProvider.
        VpnStateMapper reducer = new VpnStateMapper();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        // Initialize the always-on store runtime for the application context.
        AlwaysOnStores.getOrCreateRuntime(appContext);
        Intrinsics.checkNotNullExpressionValue(appContext.getApplicationContext(), "getApplicationContext(...)");

        return reducer;
    }

    /** Contract version of this API. */
    public static final int contractVersion() {
        // Version of this entry point's contract. It is fixed at 1.
        return 1;
    }
}
