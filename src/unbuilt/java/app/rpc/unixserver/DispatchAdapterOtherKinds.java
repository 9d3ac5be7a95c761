/*
 * Emits a value through a SafeCollector's collect block, picked by a numeric dispatch index. Both
 * cases read the receiver's collectBlock, require it to be non-null, and pass a value and a
 * CoroutineContext to FlowIntrinsics.emitValue. Case 2 first unwraps its value from a BoxedValue.
 */
package app.rpc.unixserver;

import kotlin.Unit;
import runtime.FunctionReferenceBase;
import kotlin.jvm.internal.Intrinsics;
import flowstart.FlowIntrinsics;
import app.belnolin.BoxedValue;
import app.belnolin.SafeCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import ipc.StopRequest;
import com.lanlevio.basevpn.vpn.internal.service.VpnStopper;
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import functions.TernaryFunction;
import functions.UnaryFunction;

/**
 * The cases of DispatchAdapter that belong to kotlinx.coroutines' flow internals (a safe collector's emit), moved here unchanged so that the servers' and the service's cases compile on their own. Not built.
 */
final class DispatchAdapterOtherKinds {
    private DispatchAdapterOtherKinds() {
    }

    /**
     * Argument types are fixed by case: receiver must be a SafeCollector and arg3 a
     * CoroutineContext, or the casts throw ClassCastException. Each case returns Unit.INSTANCE
     * once the emit returns.
     */
    static Object apply3(int dispatchIndex, Object receiver, Object arg1, Object arg2, Object arg3) {
        switch (dispatchIndex) {
            case 1: {
                Throwable throwable = (Throwable) arg1;
                CoroutineContext context = (CoroutineContext) arg3;
                SafeCollector safeCollector = (SafeCollector) receiver;
                UnaryFunction function = safeCollector.collectBlock;
                // An unset collectBlock fails here with a NullPointerException, before anything is
                // emitted.
                Intrinsics.checkNotNull(function);
                FlowIntrinsics.emitValue(function, arg2, context);
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) arg1;
                // Unlike case 1, arg2 arrives wrapped in a BoxedValue. Its value field is passed
                // through unboxValue, and that result must also be non-null before it is emitted.
                Object value = ((BoxedValue) arg2).value;
                CoroutineContext context = (CoroutineContext) arg3;
                SafeCollector safeCollector = (SafeCollector) receiver;
                UnaryFunction function = safeCollector.collectBlock;
                Intrinsics.checkNotNull(function);
                Object boxedValue = BoxedValue.unboxValue(value);
                Intrinsics.checkNotNull(boxedValue);
                FlowIntrinsics.emitValue(function, boxedValue, context);
                return Unit.INSTANCE;
            }
        }
        // Any other index, such as 0 or 3, reaches this throw.
        throw new IllegalArgumentException("Unknown dispatch index " + dispatchIndex);
    }
}
