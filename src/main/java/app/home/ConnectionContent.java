package app.home;

import app.vpn.ui.VpnUiKt;

/**
 * Calls ConnectionControls with values fixed at construction. Showing a new elapsed time or state
 * needs a new instance.
 */
public final class ConnectionContent implements fd.e_2 {
    public final long elapsedTime;
    public final boolean isConnected;
    public final boolean isConnecting;
    public final fd.a_2 onConnectClick;
    public final fd.a_2 onDisconnectClick;
    public final fd.a_2 onCancelClick;

    public ConnectionContent(long elapsedTime, boolean isConnected, boolean isConnecting, fd.a_2 onConnectClick, fd.a_2 onDisconnectClick, fd.a_2 onCancelClick, int changed) {
        this.elapsedTime = elapsedTime;
        this.isConnected = isConnected;
        this.isConnecting = isConnecting;
        this.onConnectClick = onConnectClick;
        this.onDisconnectClick = onDisconnectClick;
        this.onCancelClick = onCancelClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l0.q_2 composer = (l0.q_2) obj;
        ((Integer) obj2).getClass();
        // ConnectionControls receives these flags rather than the changed value given to the
        // constructor.
        int changedFlags = l0.d_2.U(1);
        VpnUiKt.ConnectionControls(this.elapsedTime, this.isConnected, this.isConnecting, this.onConnectClick, this.onDisconnectClick, this.onCancelClick, composer, changedFlags);
        return sc.q_2.a;
    }
}
