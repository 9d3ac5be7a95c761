/*
 * Routes a no-argument call to one of fifteen static BaseVpnService methods, chosen by an index
 * fixed at construction, so one class can serve as many suppliers. ServiceResolver casts its
 * source to this type and passes it as the second lookup argument.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class VpnServiceSupplier implements O3.a_2 {

    public VpnServiceSupplier(BaseVpnService service, int i) {
        this.index = i;
        this.service = service;
    }

    @Override
    public final Object a() {
        // Every call forwards to BaseVpnService again, so results reflect the service's state at
        // that moment; nothing is cached here.
        switch (this.index) {
            case 0:
                return BaseVpnService.getAlwaysOnCoordinator(this.service);
            case 1:
                return BaseVpnService.getIpcStartCallback(this.service);
            case 2:
                return BaseVpnService.hasController(this.service);
            case 3:
                return BaseVpnService.isServiceManagedScopeActive(this.service);
            case 4:
                return BaseVpnService.isIpcCoordinatorReady(this.service);
            case 5:
                return BaseVpnService.readControllerFlags(this.service);
            case 6:
                return BaseVpnService.getIpcStopCallback(this.service);
            case 7:
                return BaseVpnService.currentConnectionState(this.service);
            case 8:
                return BaseVpnService.stopServiceSelf(this.service);
            case 9:
                return BaseVpnService.hasWarmupBindings(this.service);
            case 10:
                return BaseVpnService.notifyCurrentIpcState(this.service);
            case 11:
                return BaseVpnService.resolveLogger(this.service);
            case 12:
                return BaseVpnService.resolveConnectionStateLogger(this.service);
            case 13:
                return BaseVpnService.resolveNotificationLogger(this.service);
            // Index 14 and any value outside 0 to 13, negatives included, land here.
            default:
                return BaseVpnService.createObservability(this.service);
        }
    }

    /**
     * Fixed at construction, so a given instance always calls the same method.
     */
    public final int index;
    public final BaseVpnService service;
}
