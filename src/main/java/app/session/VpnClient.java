package app.session;

/** The facade's view of the RPC client: VpnClientAdapter. */
public interface VpnClient {
}
