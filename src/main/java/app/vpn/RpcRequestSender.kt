/*
 * Defers an RPC call. When invoked, it builds the completion that writes the request and reads the
 * reply, and hands it to the client's handshake step with the same tag and request.
 */
package app.vpn

import app.vpn.log.TraceContext as LogTag
import app.rpc2.RpcClient
import ipc.RpcRequest
import ipc.RpcResponse

class RpcRequestSender(
    private val startTime: Long,
    private val handler: (RpcResponse) -> Any?,
    private val request: RpcRequest,
    private val logTag: LogTag,
    private val extras: LinkedHashMap<String, Any?>,
    private val client: RpcClient
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val completion = RpcRequestCompletion(startTime, handler, request, logTag, extras, client)
        return RpcClient.performHandshake(client, logTag, request, completion)
    }
}
