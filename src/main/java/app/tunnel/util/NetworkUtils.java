/*
 * Maps VPN protocol states to a numeric version and to a UI ConnectionState, turns a failure
 * raised during an IPC stage into an RpcException, and builds a short log label for a config
 * string. Both state mappings accept the same six state kinds and throw
 * NoWhenBranchMatchedException for any other. The two methods with try blocks pass any caught
 * throwable through rethrowUnchecked, so it leaves unwrapped.
 */
package app.tunnel.util;

import app.vpn.protocol.Connected;
import app.vpn.protocol.Connecting;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.Disconnecting;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.DisconnectedWithReason;
import app.vpn.protocol.VpnState3;
import kotlin.NoWhenBranchMatchedException;
import app.vpn.RpcErrorKind;
import app.vpn.RpcException;
import ipc.ConnectFailed;
import ipc.GenericError;
import ipc.InternalError;
import ipc.InvalidState;
import ipc.ProtocolViolation;
import ipc.RpcError;
import ipc.Timeout;
import ipc.TimeoutAfterSend;
import P3.k_2;
import X3.l_2;
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import app.alwayson.MappingFunction;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.security.MessageDigest;
import java.util.concurrent.CancellationException;

/**
 * The SDK's members of the merged NetworkUtils: a state's version and display state, an IPC
 * failure as an RpcException of its stage, and a config's log fingerprint. The other members
 * (Compose, OkHttp headers, Parcel writing) wait in NetworkUtilsOtherKinds.
 */
public abstract class NetworkUtils {
    /**
     * Because T is erased, the cast is unchecked and the original throwable, checked or not,
     * leaves unchanged. The return type only lets callers write "throw rethrowUnchecked(thrown)" so
     * the compiler sees the method end.
     */
    static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The label holds only the string's char count and text derived from its SHA-256 digest, so
     * the config itself never appears.
     */
    public static String configFingerprint(String value) {
        try {
            // Null, or any value that l_2.i0 accepts, gives the fixed label without hashing.
            if (value == null || l_2.i0(value)) {
                return "config[len=0]";
            }
            int length = value.length();
            // getInstance declares a checked exception, which the surrounding try sends out
            // through rethrowUnchecked.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = value.getBytes(X3.a_2.a);
            k_2.e(bytes, "getBytes(...)");
            byte[] digest = md.digest(bytes);
            k_2.c(digest);
            // The digest bytes are joined with an empty separator using MappingFunction(23), then
            // passed with 8 to l_2.w0 to form the sha field.
            return "config[len=" + length + ",sha=" + l_2.w0(8, B3.l_2.L0(digest, "", null, null, 0, new MappingFunction(23), 30)) + "]";
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Disconnected and ServiceUnavailable carry no version and report 0; the other four kinds
     * return their own version field.
     */
    public static long stateValue(VpnState3 state) {
        if (state instanceof Disconnected || (state instanceof ServiceUnavailable)) return 0L;
        if (state instanceof DisconnectedWithReason) return ((DisconnectedWithReason) state).version;
        if (state instanceof Connecting) return ((Connecting) state).version;
        if (state instanceof Connected) return ((Connected) state).version;
        if (state instanceof Disconnecting) return ((Disconnecting) state).version;
        throw new NoWhenBranchMatchedException();
    }

    public static RpcException toStageError(Throwable failure, RpcErrorKind stage) {
        try {
            k_2.f(stage, "stage");
            // Cancellation is rethrown as is, never converted into an RPC error.
            if (failure instanceof CancellationException) throw failure;
            // An existing RpcException returns unchanged, so calling this again on its result does
            // not wrap it twice.
            if (failure instanceof RpcException) return (RpcException) failure;
            // This must come before the general IOException test, because InterruptedIOException
            // is a subclass. For example, a stage with requestSent set yields
            // TimeoutAfterSend("Timeout during " + name); otherwise the result is Timeout.
            if (failure instanceof InterruptedIOException) {
                String stageName = stage.name;
                return R3.a_2.h0(stage.requestSent ? new TimeoutAfterSend("Timeout during ".concat(stageName)) : new Timeout("Timeout during ".concat(stageName)), failure, 1);
            } else if (failure instanceof EOFException) {
                String message = "Unexpected EOF during " + stage.name;
                k_2.f(message, "message");
                return new RpcException(new RpcError(400, message, "remote_closed"), true, failure);
            } else {
                String stageName = stage.name;
                if (failure instanceof IllegalStateException) {
                    // Each error receives the failure's message along with a fallback text that
                    // names the stage.
                    return R3.a_2.h0(new InvalidState(k0.d_2.s0(failure.getMessage(), "Invalid state during ".concat(stageName))), failure, 1);
                }
                if ((failure instanceof kotlinx.serialization.SerializationException) || (failure instanceof IllegalArgumentException)) {
                    return R3.a_2.h0(new ProtocolViolation(k0.d_2.s0(failure.getMessage(), "Invalid " + stageName + " payload")), failure, 1);
                }
                if (failure instanceof IOException) {
                    // A connecting stage reports ConnectFailed; any other stage reports
                    // GenericError.
                    if (stage.connecting) {
                        return R3.a_2.h0(new ConnectFailed(k0.d_2.s0(failure.getMessage(), "IO error during ".concat(stageName))), failure, 1);
                    }
                    return R3.a_2.h0(new GenericError(k0.d_2.s0(failure.getMessage(), "IO error during ".concat(stageName))), failure, 1);
                } else {
                    // Every remaining throwable becomes InternalError with the fallback text
                    // "<stage> failed".
                    return R3.a_2.h0(new InternalError(k0.d_2.s0(failure.getMessage(), stageName.concat(" failed"))), failure, 1);
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static ConnectionState toDisplayState(VpnState3 state) {
        ConnectionState displayState;
        if (state instanceof Connected) {
            displayState = ConnectionState.CONNECTED;
        } else if (state instanceof Connecting) {
            displayState = ConnectionState.CONNECTING;
        } else if (state instanceof Disconnecting) {
            displayState = ConnectionState.DISCONNECTING;
        } else if (!(state instanceof DisconnectedWithReason) && !(state instanceof Disconnected) && !(state instanceof ServiceUnavailable)) {
            throw new NoWhenBranchMatchedException();
        } else {
            displayState = ConnectionState.DISCONNECTED;
        }
        return displayState;
    }
}
