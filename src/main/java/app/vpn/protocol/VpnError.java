/*
 * Contract shared by VPN error types: a numeric code and a message.
 */
package app.vpn.protocol;

public interface VpnError {
    int getCode();

    String getMessage();
}
