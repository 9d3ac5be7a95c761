/*
 * Watches the device's networks and idle mode and exposes the selected path as a StateFlow of
 * PathSnapshot. The constructor starts a private handler thread and seeds the flow from a fresh
 * PathSelector. It then registers two PathNetworkCallback instances and an idle-mode receiver. The
 * callbacks post tasks such as NetworkChangeTask to the handler, and those tasks update the
 * selector and call publish. close runs once: it marks the monitor closed, emits a final snapshot,
 * unregisters everything and stops the thread.
 */
package com.alsazo.app.vpn;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;

public final class NetworkPathMonitor implements AutoCloseable {

    public final SingBoxTunnelService service;

    public final ConnectivityManager connectivityManager;

    public final PowerManager powerManager;

    public final HandlerThread handlerThread;

    public final Handler handler;

    public final PathSelector state;

    public final kotlinx.coroutines.flow.MutableStateFlow<PathSnapshot> snapshotFlow;

    public final kotlinx.coroutines.flow.StateFlow<PathSnapshot> snapshots;

    public final PathNetworkCallback networkCallback;

    public final PathNetworkCallback defaultNetworkCallback;

    public final app.constraints.SwitchingBroadcastReceiver idleModeReceiver;

    public volatile kotlin.jvm.functions.Function1<PathSnapshot, kotlin.Unit> listener;

    public volatile boolean closed;

    @Override
    public final void close() {
        // Both close and publish lock the monitor, so no snapshot can be published after the final
        // closed one.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // The listener is cleared before the final snapshot is set, so only flow collectors
            // see the closed snapshot and the listener never receives it.
            this.listener = null;
            kotlinx.coroutines.flow.MutableStateFlow flow = this.snapshotFlow;
            PathSnapshot pathSnapshot = (PathSnapshot) flow.getValue();
            // Publish a final snapshot with a bumped generation, marked as closed.
            flow.setValue(new PathSnapshot(pathSnapshot.network, pathSnapshot.interfaceName, pathSnapshot.metered, pathSnapshot.pathEpoch, pathSnapshot.revision + 1L, pathSnapshot.idle, true));
        }
        // Each unregistration has its own try, so one failure does not skip the others; the
        // failure is passed to id.a_2.j.
        try {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        } catch (Throwable failure) {
            id.a_2.j(failure);
        }
        try {
            this.connectivityManager.unregisterNetworkCallback(this.defaultNetworkCallback);
        } catch (Throwable failure) {
            id.a_2.j(failure);
        }
        try {
            this.service.unregisterReceiver(this.idleModeReceiver);
        } catch (Throwable failure) {
            id.a_2.j(failure);
        }
        // The posted task still runs, because quitSafely delivers messages that are already queued
        // before the looper stops.
        this.handler.post(new androidx.lifecycle.f0(7, this));
        this.handlerThread.quitSafely();
    }

    public NetworkPathMonitor(SingBoxTunnelService service) {
        this.service = service;
        this.connectivityManager = service.getSystemService(ConnectivityManager.class);
        this.powerManager = service.getSystemService(PowerManager.class);
        // The thread is started before the Handler is built because getLooper returns null for a
        // thread that has not started.
        HandlerThread handlerThread = new HandlerThread("ump-path");
        handlerThread.start();
        this.handlerThread = handlerThread;
        this.handler = new Handler(handlerThread.getLooper());
        // Seeded with the current idle mode so the first snapshot reflects it without waiting for
        // a broadcast.
        PathSelector pathSelector = new PathSelector(this.powerManager.isDeviceIdleMode());
        this.state = pathSelector;
        kotlinx.coroutines.flow.MutableStateFlow flow = td.w0_2.c(pathSelector.snapshot());
        this.snapshotFlow = flow;
        this.snapshots = kotlinx.coroutines.flow.FlowKt.asStateFlow(flow);
        this.networkCallback = new PathNetworkCallback(this, 0);
        this.defaultNetworkCallback = new PathNetworkCallback(this, 1);
        this.idleModeReceiver = new app.constraints.SwitchingBroadcastReceiver(6, this);
        // Capabilities 12 and 15 are the platform's NET_CAPABILITY_INTERNET and
        // NET_CAPABILITY_NOT_VPN, so the request excludes VPN networks and networks without
        // internet.
        NetworkRequest request = new NetworkRequest.Builder().addCapability(12).addCapability(15).build();
        this.connectivityManager.registerNetworkCallback(request, this.networkCallback);
        // From API 31 the best-matching callback is delivered on the monitor's handler. Older
        // versions register the default-network callback without a handler, and that callback
        // relies on posting its work to the handler.
        if (Build.VERSION.SDK_INT >= 31) {
            this.connectivityManager.registerBestMatchingNetworkCallback(request, this.defaultNetworkCallback, this.handler);
        } else {
            this.connectivityManager.registerDefaultNetworkCallback(this.defaultNetworkCallback);
        }
        z2.a_2.c(this.service, this.idleModeReceiver, new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED"), null, 4);
    }

    public static final void publish(NetworkPathMonitor networkPathMonitor, PathSnapshot pathSnapshot) {
        // Static and locked on the monitor, so the closed check, the flow update and the listener
        // call form one step relative to close; a slow listener therefore delays close.
        synchronized (networkPathMonitor) {
            if (pathSnapshot == null || networkPathMonitor.closed) {
                return;
            }
            networkPathMonitor.snapshotFlow.setValue(pathSnapshot);
            kotlin.jvm.functions.Function1<PathSnapshot, kotlin.Unit> networkStateListener = networkPathMonitor.listener;
            if (networkStateListener != null) {
                networkStateListener.invoke(pathSnapshot);
            }
        }
    }
}
