/*
 * Adapts VpnComposables.VpnStatus to a two-argument composable callback. The constructor captures
 * the connection state, server, protocol, session details, byte counters and three callbacks.
 * invoke forwards them with the composer.
 */
package app.home;

import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.vpn.VpnComposables;

public final class VpnStatusContent implements Function2 {
    public final VpnState vpnState;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Server server;
    public final VpnProtocol protocol;
    public final long sessionStart;
    public final String sessionId;
    /**
     * Nullable, unlike the primitive sessionStart, so an absent expiry can be passed through as
     * null.
     */
    public final Long sessionExpiry;
    public final long bytesIn;
    public final long bytesOut;
    public final kotlin.jvm.functions.Function1 onToggle;
    public final kotlin.jvm.functions.Function1 onProtocolChange;
    public final Function0 onRetry;
    /**
     * Unlike the other classes' trailing int, this one is kept and folded into the flags passed on
     * each call.
     */
    public final int flags;

    public VpnStatusContent(VpnState vpnState, boolean isLoading, boolean isEnabled, Server server, VpnProtocol protocol, long sessionStart, String sessionId, Long sessionExpiry, long bytesIn, long bytesOut, kotlin.jvm.functions.Function1 onToggle, kotlin.jvm.functions.Function1 onProtocolChange, Function0 onRetry, int i) {
        this.vpnState = vpnState;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.server = server;
        this.protocol = protocol;
        this.sessionStart = sessionStart;
        this.sessionId = sessionId;
        this.sessionExpiry = sessionExpiry;
        this.bytesIn = bytesIn;
        this.bytesOut = bytesOut;
        this.onToggle = onToggle;
        this.onProtocolChange = onProtocolChange;
        this.onRetry = onRetry;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int flags = this.flags;
        // Bit 0 is always set here: flags 6 becomes 7 and flags 7 stays 7 before l0.d_2.U is
        // applied.
        int changed = l0.d_2.U(flags | 1);
        // The final 0 is a second int argument that does not depend on this object's state.
        VpnComposables.VpnStatus(this.vpnState, this.isLoading, this.isEnabled, this.server, this.protocol, this.sessionStart, this.sessionId, this.sessionExpiry, this.bytesIn, this.bytesOut, this.onToggle, this.onProtocolChange, this.onRetry, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
