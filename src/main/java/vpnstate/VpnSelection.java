package vpnstate;

/** How a state holder's service is chosen: by its class (ServiceSelection) or by a protocol descriptor (StateDescriptor). */
public interface VpnSelection {
}
