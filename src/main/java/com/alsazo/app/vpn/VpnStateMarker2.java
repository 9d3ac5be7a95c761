/*
 * Three distinct stateless instances, told apart only by reference identity.
 */
package com.alsazo.app.vpn;

public final class VpnStateMarker2 implements VpnStateMarker {
    public static final VpnStateMarker2 FIRST = new VpnStateMarker2();
    public static final VpnStateMarker2 SECOND = new VpnStateMarker2();
    public static final VpnStateMarker2 THIRD = new VpnStateMarker2();
}
