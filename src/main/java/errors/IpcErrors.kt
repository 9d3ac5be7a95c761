package errors

import app.ipc.IpcChannel
import app.vpn.IpcStreamException
import ipc.RpcError
import ipc.IpcError
import app.vpn.RpcException
import app.util.toException
import sync.RpcErrorCode

/** IPC failures wrapped for the stream that they happened on. */
object IpcErrors {
    /** A frame that could not be decoded, as a protocol error (code 400) of the channel. */
    @JvmStatic
    fun wrap(failure: Throwable, channel: IpcChannel): IpcStreamException =
        IpcStreamException(RpcError(400, failure.message ?: "Invalid ${channel.name} frame", "protocol_violation"), channel, failure)
}

/** An IPC error as the RpcException that carries it; the mask is the outlined defaults' mask. */
fun asIpcException(error: IpcError, cause: Throwable?, defaults: Int): RpcException = error.toException(cause)

/** What the facade reads from an RPC error: its meaning, its message and its status code. */
class RpcErrorInfo(@JvmField val code: RpcErrorCode, @JvmField val message: String?, @JvmField val statusCode: Int?)

/**
 * The meaning of an RPC error from its code and kind: 409 is the VPN process restarting (a stale
 * epoch), 408 and a timeout after sending are RPC timeouts, 100 a lost connection.
 */
fun rpcErrorInfo(e: RpcException): RpcErrorInfo {
    val error = e.error
    val code = when {
        error.kind == "remote_closed" -> RpcErrorCode.ChannelClosed
        error.kind == "handshake_rejected" -> RpcErrorCode.ClientNotInitialized
        error.kind == "timeout_after_send" || error.code == 408 -> RpcErrorCode.Rpc
        error.code == 409 -> RpcErrorCode.ServiceRestarting
        error.code == 400 -> RpcErrorCode.Validation
        error.code == 401 || error.code == 403 -> RpcErrorCode.PermissionDenied
        error.code == 500 -> RpcErrorCode.Internal
        error.code == 100 -> RpcErrorCode.Disconnected
        else -> RpcErrorCode.Unknown
    }
    return RpcErrorInfo(code, error.message, error.code)
}
