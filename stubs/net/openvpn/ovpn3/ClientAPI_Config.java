/*
 * Stand-in for the OpenVPN 3 core's Java binding (net.openvpn.ovpn3, a native library that can't
 * be had here): the members that the app's OpenVPN session calls. See ClientAPI_OpenVPNClient.
 */
package net.openvpn.ovpn3;

/** What a session is given: the text of its OpenVPN config. */
public class ClientAPI_Config {
    private String content = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
