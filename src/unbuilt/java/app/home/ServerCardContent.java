/*
 * Composable content that draws one VpnComposables.ServerItem from a stored server, protocol,
 * connected and selected flags, and click handler. invoke ignores the incoming changed value and
 * passes l0.d_2.U(flags | 1) as the mask.
 */
package app.home;

import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;

import app.ui.vpn.VpnComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ServerCardContent implements Function2 {
    public final Server server;
    public final VpnProtocol protocol;
    public final boolean connected;
    public final boolean selected;
    public final Function0 onClick;
    public final int flags;

    public ServerCardContent(Server server, VpnProtocol protocol, boolean connected, boolean selected, Function0 onClick, int flags) {
        this.server = server;
        this.protocol = protocol;
        this.connected = connected;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is always set: for example, flags 6 become 7 and flags 7 stay 7 before
        // l0.d_2.U is applied.
        int dirty = l0.d_2.U(this.flags | 1);
        VpnComposables.ServerItem(this.server, this.protocol, this.connected, this.selected, this.onClick, composer, dirty);
        return Unit.INSTANCE;
    }
}
