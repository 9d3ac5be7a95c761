/*
 * Routes one argument to one of nine static BaseVpnService methods, chosen by an index fixed at
 * construction, so one class can serve as any of nine one-argument callbacks. Each call casts the
 * argument to the type the chosen method expects.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.config.VpnStartConfig;
import app.disconnect.DisconnectReason;
import ipc.VpnState2;

public final class VpnServiceFunction implements kotlin.jvm.functions.Function1 {

    public VpnServiceFunction(BaseVpnService service, int i) {
        this.index = i;
        this.service = service;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type throws ClassCastException. For example, index 0 given a String
        // fails the Boolean cast, and index 0 given null throws NullPointerException on unboxing.
        switch (this.index) {
            case 0:
                return BaseVpnService.updateControllerConnection(this.service, ((Boolean) obj).booleanValue());
            case 1:
                return BaseVpnService.onIpcStateChanged(this.service, (VpnState2) obj);
            case 2:
                // Indexes 2 and 3 both take a ReadyCheck, and indexes 4, 7 and the default take a
                // String.
                return BaseVpnService.initIpcRuntimeCoordinator(this.service, (ReadyCheck) obj);
            case 3:
                return BaseVpnService.initializeAlwaysOnCoordinator(this.service, (ReadyCheck) obj);
            case 4:
                return BaseVpnService.canStartAlwaysOnBeforeUnlock(this.service, (String) obj);
            case 5:
                return BaseVpnService.startVpnConnectionWith(this.service, (VpnStartConfig) obj);
            case 6:
                return BaseVpnService.onDisconnectReason(this.service, (DisconnectReason) obj);
            case 7:
                return BaseVpnService.wrapRawConfig(this.service, (String) obj);
            // Index 8 and every value not listed above, negatives included, route here.
            default:
                return BaseVpnService.applyIpcStateLabel(this.service, (String) obj);
        }
    }

    public final int index;
    public final BaseVpnService service;
}
