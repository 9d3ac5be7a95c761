/*
 * Empty final class with no fields or methods.
 */
package com.alsazo.app.vpn;

public final class VpnDefaults {
}
