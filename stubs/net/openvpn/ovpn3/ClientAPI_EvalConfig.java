/*
 * Stand-in for the OpenVPN 3 core's Java binding (net.openvpn.ovpn3): the result of checking a
 * config. See ClientAPI_OpenVPNClient.
 */
package net.openvpn.ovpn3;

/** Whether a config was usable, and if so, the server it names. */
public class ClientAPI_EvalConfig {
    private final boolean error;
    private final String message;
    private final String remoteHost;
    private final String remotePort;
    private final String remoteProto;

    ClientAPI_EvalConfig(boolean error, String message, String remoteHost, String remotePort, String remoteProto) {
        this.error = error;
        this.message = message;
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
        this.remoteProto = remoteProto;
    }

    public boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getRemoteHost() {
        return remoteHost;
    }

    public String getRemotePort() {
        return remotePort;
    }

    public String getRemoteProto() {
        return remoteProto;
    }
}
