@file:JvmName("IpcExceptions")

package app.util

import app.vpn.RpcException
import ipc.ConnectFailed
import ipc.IpcError
import ipc.RpcError
import ipc.Timeout

/**
 * An IPC error as the RpcException that the client throws: its code, message and kind. A failed
 * connect and a timeout before the request went out may be tried again.
 */
fun IpcError.toException(cause: Throwable? = null): RpcException =
    RpcException(RpcError(code, message ?: "", kind), this is ConnectFailed || this is Timeout, cause)
