package R3;

import android.content.Context;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.content.ContextCompat;

import app.tunnel.util.NetworkUtils;
import app.util.IpcExceptions;
import app.vpn.RpcException;
import app.vpn.protocol.VpnState3;
import ipc.IpcError;
import kotlin.ranges.RangesKt;

/**
 * androidx.core's permission check, helpers that R8 outlined from the VPN SDK, and the cache of a material-icons-extended vector under the
 * name that the decompiled files call them by.
 */
public final class a_2 {
    /** The Icons.Filled.Description vector, built by its first user and kept here. */
    public static ImageVector a_3;

    private a_2() {
    }

    /** androidx.core's ContextCompat.checkSelfPermission. */
    public static int p(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Kotlin's coerceAtLeast for a long (kotlin.ranges). */
    public static long t(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** The version of a state of the SDK's state holder (outlined from its callers). */
    public static long G(VpnState3 state) {
        return NetworkUtils.stateValue(state);
    }

    /** An IPC error as the RpcException that carries it (outlined from its callers). */
    public static RpcException h0(IpcError error, Throwable cause, int defaults) {
        return IpcExceptions.toException(error, cause);
    }
}
