package companion;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

import kotlinx.serialization.KSerializer;

/**
 * ConnectionState's companion: hands out the enum's serializer, made once on first use.
 */
public final class ConnectionStateCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ConnectionState.$cachedSerializer$delegate.getValue();
    }
}
