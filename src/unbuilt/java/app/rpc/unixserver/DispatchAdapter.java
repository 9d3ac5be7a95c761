package app.rpc.unixserver;

import kotlin.Unit;
import runtime.FunctionReferenceBase;
import kotlin.jvm.internal.Intrinsics;
import flowstart.FlowIntrinsics;
import app.belnolin.BoxedValue;
import app.belnolin.SafeCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService;
import ipc.StopRequest;
import com.lanlevio.basevpn.vpn.internal.service.VpnStopper;
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import functions.TernaryFunction;
import functions.UnaryFunction;

/**
 * One function-reference class serving several targets. dispatchIndex selects the receiver type
 * and the call apply3 makes.
 */
public final class DispatchAdapter extends FunctionReferenceBase implements TernaryFunction {
    public final int dispatchIndex;

    public DispatchAdapter(int arity, Object receiver, Class<?> owner, String name, String signature, int flags , int dispatchIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.dispatchIndex = dispatchIndex;
    }

    /**
     * Forwards the three operands to the function selected by {@code dispatchIndex}.
     */
    @Override
    public final Object apply3(Object arg1, Object arg2, Object arg3) {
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
            // Index 1 ignores the throwable and emits arg2 through the collector's block, which
            // must be non-null.
            case 1: {
                Throwable throwable = (Throwable) arg1;
                CoroutineContext context = (CoroutineContext) arg3;
                SafeCollector safeCollector = (SafeCollector) this.receiver;
                UnaryFunction function = safeCollector.collectBlock;
                Intrinsics.checkNotNull(function);
                FlowIntrinsics.emitValue(function, arg2, context);
                return Unit.INSTANCE;
            }
            // Index 2 unwraps arg2 from BoxedValue. A null unwrapped value fails the null check
            // before emitting.
            case 2: {
                Throwable throwable = (Throwable) arg1;
                Object value = ((BoxedValue) arg2).value;
                CoroutineContext context = (CoroutineContext) arg3;
                SafeCollector safeCollector = (SafeCollector) this.receiver;
                UnaryFunction function = safeCollector.collectBlock;
                Intrinsics.checkNotNull(function);
                Object boxedValue = BoxedValue.unboxValue(value);
                Intrinsics.checkNotNull(boxedValue);
                FlowIntrinsics.emitValue(function, boxedValue, context);
                return Unit.INSTANCE;
            }
            // arg2 may be any Number and is narrowed to long. For example, Integer 5 becomes 5L.
            case 3: {
                ConnectionState connectionState = (ConnectionState) arg1;
                long l = ((Number) arg2).longValue();
                String string = (String) arg3;
                Intrinsics.checkNotNullParameter(connectionState, "p0");
                ((BaseVpnService) this.receiver).notifyIpcState(connectionState, l, string);
                return Unit.INSTANCE;
            }
            // Every other index is handled as a stop request.
            default: {
                StopRequest stopRequest = (StopRequest) arg1;
                boolean bl = (Boolean) arg2;
                Continuation continuation = (Continuation) arg3;
                return ((VpnStopper) this.receiver).stopVpn(stopRequest, bl, continuation);
            }
        }
    }
}
