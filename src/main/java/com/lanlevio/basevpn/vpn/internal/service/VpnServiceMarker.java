/*
 * An empty final class with no members, usable only as a type or through its default constructor.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class VpnServiceMarker {}
