package app.vpn.protocol;

/** The outcome of a connect or disconnect: VpnCommandAccepted or Rejected. */
public interface VpnCommandResult {
}
