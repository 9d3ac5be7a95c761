package app.vpn.protocol;

/**
 * What the always-on entitlement API hands the app (AlwaysOnEntitlementApiProvider.create): the
 * state mapper, VpnStateMapper, whose map turns the VPN process's wire state, always-on snapshot
 * included, into this API's VpnState2. The first commit also names it StateMapper.
 */
public interface VpnStateProvider {
}
