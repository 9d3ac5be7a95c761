package app.rpc.unixserver

import app.rpc.RpcSession
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultState

/** Answers a STATE request with the engine's current state. */
internal class StateHandler(private val request: RpcRequest, private val context: RpcSession) : suspend () -> RpcResponse {
    override suspend fun invoke(): RpcResponse =
        RpcResponse(request.id, RpcResultState(context.engine.currentStatus()), null)
}
