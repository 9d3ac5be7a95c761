package com.alsazo.app.vpn;

import com.alsazo.app.data.api.ApiService;

/**
 * Singleton binding 14 of the Hilt graph (SingletonComponentImpl.vpnApiGateway): the backend API
 * as the graph hands it. Nothing in the app asks the graph for it, so it holds the service and no
 * more.
 */
public final class VpnApiGateway {
    public final ApiService api;

    public VpnApiGateway(ApiService api) {
        this.api = api;
    }
}
