/*
 * Stand-in for the OpenVPN 3 core's Java binding (net.openvpn.ovpn3): one log line of a session.
 * See ClientAPI_OpenVPNClient.
 */
package net.openvpn.ovpn3;

public class ClientAPI_LogInfo {
    private final String text;

    ClientAPI_LogInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
