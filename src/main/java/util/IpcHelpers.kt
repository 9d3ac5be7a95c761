package util

import app.vpn.RpcException
import app.vpn.protocol.IpcRejectionKind
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import kotlinx.coroutines.TimeoutCancellationException

import ipc.IpcError
import ipc.RpcError

/**
 * The RPC session's small helpers: a fallback for missing texts and the error payload of a failed
 * request.
 */
object IpcHelpers {
    @JvmStatic
    fun orDefault(value: String?, fallback: String): String = value ?: fallback

    /** The wire error for a failure: its code, message and kind. */
    @JvmStatic
    fun toRpcError(failure: IpcError): RpcError = RpcError(failure.code, failure.message ?: "", failure.kind)

    /**
     * How a client's IPC call failed: the kind of failure, the server's error kind and code when
     * there is one, its message and whether trying again may help.
     */
    @JvmStatic
    fun classify(failure: Throwable): IpcClassification {
        if (failure is RpcException) {
            val error = failure.error
            val category = when {
                error.kind == "connect_failed" -> IpcRejectionKind.CONNECT_FAILED
                error.kind == "remote_closed" -> IpcRejectionKind.REMOTE_CLOSED
                error.kind == "timeout_after_send" -> IpcRejectionKind.TIMEOUT_AFTER_SEND
                error.kind == "handshake_rejected" -> IpcRejectionKind.HANDSHAKE_REJECTED
                error.code == 408 -> IpcRejectionKind.TIMEOUT
                error.code == 409 -> IpcRejectionKind.SERVICE_RESTARTING
                error.code == 400 -> IpcRejectionKind.PROTOCOL_VIOLATION
                error.code == 401 || error.code == 403 -> IpcRejectionKind.AUTH_FAILED
                error.code == 500 -> IpcRejectionKind.INTERNAL
                else -> IpcRejectionKind.TRANSPORT
            }
            return IpcClassification(category, error.kind, failure.retryable, error.code, error.message)
        }
        val category = when (failure) {
            is EOFException -> IpcRejectionKind.REMOTE_CLOSED
            is FileNotFoundException -> IpcRejectionKind.CONNECT_FAILED
            is InterruptedIOException, is TimeoutCancellationException -> IpcRejectionKind.TIMEOUT
            is IOException -> IpcRejectionKind.TRANSPORT
            else -> IpcRejectionKind.UNKNOWN
        }
        return IpcClassification(category, null, failure is IOException, null, failure.message)
    }
}

/** The outcome of IpcHelpers.classify. */
class IpcClassification(
    @JvmField val category: IpcRejectionKind,
    @JvmField val detail: String?,
    @JvmField val retryable: Boolean,
    @JvmField val code: Int?,
    @JvmField val message: String?,
)
