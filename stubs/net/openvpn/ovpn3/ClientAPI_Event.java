/*
 * Stand-in for the OpenVPN 3 core's Java binding (net.openvpn.ovpn3): one event of a session. See
 * ClientAPI_OpenVPNClient.
 */
package net.openvpn.ovpn3;

/** A session event by name (CONNECTING, CONNECTED, DISCONNECTED, ...), with its detail. */
public class ClientAPI_Event {
    private final String name;
    private final String info;
    private final boolean error;

    ClientAPI_Event(String name, String info, boolean error) {
        this.name = name;
        this.info = info;
        this.error = error;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public boolean getError() {
        return error;
    }
}
