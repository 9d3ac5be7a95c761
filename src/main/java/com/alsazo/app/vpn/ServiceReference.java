/*
 * VpnStateMarker that holds a reference to the tunnel service.
 */
package com.alsazo.app.vpn;

public final class ServiceReference implements VpnStateMarker {
    public final SingBoxTunnelService tunnelService;

    public ServiceReference(SingBoxTunnelService tunnelService) {
        this.tunnelService = tunnelService;
    }
}
