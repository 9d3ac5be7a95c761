package support

import app.tunnel.util.NetworkUtils
import app.vpn.RpcErrorKind
import app.vpn.RpcException

/** A failure of the given IPC stage as the RpcException that reports it. */
fun toIpcException(failure: Throwable, stage: RpcErrorKind): RpcException = NetworkUtils.toStageError(failure, stage)
