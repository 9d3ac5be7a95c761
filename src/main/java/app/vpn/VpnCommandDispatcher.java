package app.vpn;


import app.rpc.unixserver.OrderedStateNotifier;


import ipc.VpnState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



/**
 * One Function1 whose behaviour is fixed by caseIndex. Each branch casts the argument and the
 * receiver in e to its own types, so a caseIndex paired with the wrong receiver fails with
 * ClassCastException.
 */
public final class VpnCommandDispatcher extends P3.i_2 implements Function1 {
    public final int caseIndex;

    /**
     * caseIndex is final, so an instance keeps one branch for its whole life. The remaining
     * arguments go to the superclass in a different order from this parameter list.
     */
    public VpnCommandDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.caseIndex = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every throwable, checked or not, leaves through rethrowUnchecked unchanged and
        // unwrapped.
        try {
            switch (this.caseIndex) {
                case 1: {
                    VpnState2 vpnState2 = (VpnState2) obj;
                    Intrinsics.checkNotNullParameter(vpnState2, "p0");
                    ((OrderedStateNotifier) this.e).deliver(vpnState2);
                    return Unit.INSTANCE;
                }
                default:
                    // The other cases stand in VpnCommandDispatcherOtherKinds, which is not built.
                    throw new IllegalStateException("command dispatcher case " + this.caseIndex + " is not built");
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The type parameter makes the cast unchecked, so any Throwable, including checked ones, is
     * thrown as is. The RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
