/*
 * Returns the result of a lookup through the container from getKoin(), keyed by one of three
 * classes chosen by the index fixed at construction. Index 0 gives ConnectivityMonitor, 1 gives
 * SettingsStore, and any other value gives DeviceStateMonitor.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.connectivity.ConnectivityMonitor;
import app.device.DeviceStateMonitor;
import app.storage.SettingsStore;

public final class KoinServiceProvider implements O3.a_2 {
    public KoinServiceProvider(BaseVpnService baseVpnService, int i) {
        this.index = i;
        this.service = baseVpnService;
    }

    @Override
    public final Object a() {
        // The container is fetched again on every call, so nothing is cached here.
        switch (this.index) {
            case 0:
                return ((T4.a_2) this.service.getKoin().c.b).a(P3.w_2.a(ConnectivityMonitor.class), null);
            case 1:
                return ((T4.a_2) this.service.getKoin().c.b).a(P3.w_2.a(SettingsStore.class), null);
            // Every index other than 0 and 1, negatives included, lands here.
            default:
                return ((T4.a_2) this.service.getKoin().c.b).a(P3.w_2.a(DeviceStateMonitor.class), null);
        }
    }

    public final int index;
    public final BaseVpnService service;
}
