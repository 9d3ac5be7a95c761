/*
 * Empty marker interface; it declares no methods, so implementing it adds no behaviour.
 */
package com.alsazo.app.vpn;

public interface VpnStateMarker {
}
