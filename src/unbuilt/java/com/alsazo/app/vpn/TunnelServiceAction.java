/*
 * Function0 that forwards to one of five static SingBoxTunnelService accessors, chosen by
 * typeIndex and each passed the stored service: 0 nextEffectId, 1 nextTimeoutEffectId, 2
 * currentPathSnapshot, 3 currentPrivateHealth, and any other index connectivityManagerOf.
 */
package com.alsazo.app.vpn;

public final class TunnelServiceAction implements kotlin.jvm.functions.Function0 {

    public final int typeIndex;

    public final SingBoxTunnelService service;

    public TunnelServiceAction(SingBoxTunnelService service, int typeIndex) {
        this.typeIndex = typeIndex;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so one instance always makes the same call.
        switch (typeIndex) {
            case 0:
                return SingBoxTunnelService.nextEffectId(service);
            case 1:
                return SingBoxTunnelService.nextTimeoutEffectId(service);
            case 2:
                return SingBoxTunnelService.currentPathSnapshot(service);
            case 3:
                return SingBoxTunnelService.currentPrivateHealth(service);
            default:
                return SingBoxTunnelService.connectivityManagerOf(service);
        }
    }
}
