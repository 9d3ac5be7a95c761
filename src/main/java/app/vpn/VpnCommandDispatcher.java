package app.vpn;


import app.rpc.unixserver.OrderedStateNotifier;


import ipc.VpnState2;
import ipc.IpcCodec;
import ipc.RpcEvent;
import app.ipc.IpcChannel;
import errors.IpcErrors;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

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
                case 0: {
                    byte[] bArr = (byte[]) obj;
                    Intrinsics.checkNotNullParameter(bArr, "p0");
                    Object decoded;
                    // Any throwable from parsing is kept as a value instead of escaping, so the
                    // check below can rethrow it wrapped and tagged with IpcChannel.Events.
                    try {
                        kotlinx.serialization.json.Json json = IpcCodec.json;
                        kotlinx.serialization.KSerializer deserializer = (kotlinx.serialization.KSerializer) RpcEvent.Companion.serializer();
                        // Decoding as UTF-8 does not throw on malformed bytes; it puts U+FFFD in
                        // their place, so bad bytes surface only as a JSON parse failure.
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        decoded = (RpcEvent) json.decodeFromString(deserializer, new String(bArr, charset));
                    } catch (Throwable th) {
                        decoded = p3.a_2.V(th);
                    }
                    Throwable failure = A3.o_2.a(decoded);
                    if (failure != null) {
                        throw IpcErrors.wrap(failure, IpcChannel.Events);
                    }
                    return (RpcEvent) decoded;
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
