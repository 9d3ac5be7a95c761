/*
 * Handles a stop RPC by passing its params to the engine's stop, logging before and after the
 * call, and returning the engine snapshot as a successful response.
 */
package app.rpc.unixserver

import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultOk
import ipc.StopRequest
import app.rpc.RpcSession

internal class StopHandler(private val request: RpcRequest, private val context: RpcSession) : suspend () -> RpcResponse {

    override suspend fun invoke(): RpcResponse {
        val call = request.payload as StopRequest
        context.logger.log("RpcSession: engine stop start")
        val result = context.engine.stop(call.params)
        context.logger.log("RpcSession: engine stop end")
        return RpcResponse(request.id, RpcResultOk(result), null)
    }
}
