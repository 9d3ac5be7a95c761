/*
 * Composable lambda that calls ServerListKt.ServerItem again with a stored server, selection flag
 * and click callback. The incoming changed value is ignored and replaced by the stored flags with
 * bit 1 set, passed through I.d_2.U.
 */
package app.account.ui;

import app.vpn.servers.ServerListKt;

import com.alsazo.app.data.model.Server;

public final class ServerCardLambda implements O3.e_2 {
    public final Server server;
    public final boolean selected;
    public final O3.a_2 onClick;
    public final int flags;


    public ServerCardLambda(Server server, boolean z, O3.a_2 onClick, int i) {
        this.server = server;
        this.selected = z;
        this.onClick = onClick;
        this.flags = i;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        I.p_2 composer = (I.p_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = I.d_2.U(this.flags | 1);
        ServerListKt.ServerItem(this.server, this.selected, this.onClick, composer, changed);
        return A3.C_2.a;
    }
}
