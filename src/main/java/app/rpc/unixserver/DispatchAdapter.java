package app.rpc.unixserver;

import kotlin.Unit;
import runtime.FunctionReferenceBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService;
import com.lanlevio.basevpn.vpn.internal.service.StopReason;
import com.lanlevio.basevpn.vpn.internal.service.VpnStopper;
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

/**
 * One function-reference class serving several targets. dispatchIndex selects the receiver type
 * and the call invoke makes.
 */
public final class DispatchAdapter extends FunctionReferenceBase implements kotlin.jvm.functions.Function3 {
    public final int dispatchIndex;

    public DispatchAdapter(int arity, Object receiver, Class<?> owner, String name, String signature, int flags , int dispatchIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.dispatchIndex = dispatchIndex;
    }

    /**
     * Forwards the three operands to the function selected by {@code dispatchIndex}.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Casts are unchecked. An index that does not match the receiver throws ClassCastException
        // at the first cast.
        switch (dispatchIndex) {
            // Index 0 calls shutdown. Its result, including the suspended marker, is returned as
            // is.
            case 0: {
                StopSnapshot stopSnapshot = (StopSnapshot) arg1;
                boolean bl = (Boolean) arg2;
                Continuation continuation = (Continuation) arg3;
                return ((ServerCloser) this.receiver).shutdown(stopSnapshot, bl, continuation);
            }
            // Index 3 and the stop request are the VPN service host's.
            // arg2 may be any Number and is narrowed to long. For example, Integer 5 becomes 5L.
            case 3: {
                ConnectionState connectionState = (ConnectionState) arg1;
                long l = ((Number) arg2).longValue();
                String string = (String) arg3;
                Intrinsics.checkNotNullParameter(connectionState, "p0");
                ((BaseVpnService) this.receiver).notifyIpcState(connectionState, l, string);
                return Unit.INSTANCE;
            }
            // Cases 1 and 2 stand in DispatchAdapterOtherKinds, which is not built; every other
            // index is handled as a stop request.
            default: {
                StopReason stopRequest = (StopReason) arg1;
                boolean bl = (Boolean) arg2;
                Continuation continuation = (Continuation) arg3;
                return ((VpnStopper) this.receiver).stopVpn(stopRequest, bl, continuation);
            }
        }
    }
}
