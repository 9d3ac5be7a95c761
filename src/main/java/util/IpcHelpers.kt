package util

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
}
