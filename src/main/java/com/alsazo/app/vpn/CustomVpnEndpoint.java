package com.alsazo.app.vpn;

/**
 * The local SOCKS endpoint that the private transport helper reports once it is ready, with the
 * fresh credentials it was configured with; the sing-box config dials it as its proxy outbound.
 */
public final class CustomVpnEndpoint {
    public final int port;
    public final String username;
    public final String password;

    public CustomVpnEndpoint(int port, String username, String password) {
        this.port = port;
        this.username = username;
        this.password = password;
    }

    @Override
    public String toString() {
        // The credentials stay out of logs.
        return "CustomVpnEndpoint(port=" + port + ")";
    }
}
