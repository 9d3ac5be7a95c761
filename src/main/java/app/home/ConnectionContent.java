/*
 * Adapts six connection values into a two-argument composable call. invoke casts the first
 * argument to the Composer and only type-checks the Integer second argument. It then forwards the
 * stored elapsed time, the two state flags and the three click callbacks to
 * VpnUiKt.ConnectionControls.
 */
package app.home;

import app.vpn.ui.VpnUiKt;

public final class ConnectionContent implements kotlin.jvm.functions.Function2 {
    public final long elapsedTime;
    public final boolean isConnected;
    public final boolean isConnecting;
    public final kotlin.jvm.functions.Function0 onConnectClick;
    public final kotlin.jvm.functions.Function0 onDisconnectClick;
    public final kotlin.jvm.functions.Function0 onCancelClick;

    /**
     * The changed argument is accepted but never stored; invoke computes its own flags instead.
     */
    public ConnectionContent(long elapsedTime, boolean isConnected, boolean isConnecting, kotlin.jvm.functions.Function0 onConnectClick, kotlin.jvm.functions.Function0 onDisconnectClick, kotlin.jvm.functions.Function0 onCancelClick, int changed) {
        this.elapsedTime = elapsedTime;
        this.isConnected = isConnected;
        this.isConnecting = isConnecting;
        this.onConnectClick = onConnectClick;
        this.onDisconnectClick = onDisconnectClick;
        this.onCancelClick = onCancelClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from l0.d_2.U(1), not from obj2, so the caller's changed bits are not
        // passed on to ConnectionControls.
        int changedFlags = l0.d_2.U(1);
        VpnUiKt.ConnectionControls(this.elapsedTime, this.isConnected, this.isConnecting, this.onConnectClick, this.onDisconnectClick, this.onCancelClick, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
