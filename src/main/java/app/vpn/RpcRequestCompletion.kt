/*
 * Sends one RPC request over an already-open frame channel and turns the reply into the caller's
 * result plus an info log entry. The request is JSON-encoded and written on the transport's IO
 * dispatcher. The response is then read back through the same transport. A response carrying an
 * error ends the call with an RpcException before the handler runs or anything is logged.
 * Otherwise the handler's return value is passed back unchanged. The log fields gather the
 * caller's extras, the response id, a summary of the result kind and the latency since startTime.
 */
package app.vpn

import app.util.logEvent
import app.vpn.log.LogLevel
import app.vpn.log.LogStages
import app.vpn.log.TraceContext as LogTag
import logging.Logger
import app.rpc2.RpcClient
import ipc.FrameChannel
import ipc.IpcCodec
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultOk
import ipc.RpcResultState
import kotlinx.coroutines.withContext

class RpcRequestCompletion(
    private val startTime: Long,
    private val handler: (RpcResponse) -> Any?,
    private val request: RpcRequest,
    private val logTag: LogTag,
    private val extras: LinkedHashMap<String, Any?>,
    private val client: RpcClient
) : suspend (FrameChannel) -> Any? {

    override suspend fun invoke(channel: FrameChannel): Any? {
        // building payload
        val payload = IpcCodec.json.encodeToString(RpcRequest.Companion.serializer() as kotlinx.serialization.KSerializer<RpcRequest>, request)
            .toByteArray(Charsets.UTF_8)
        withContext((client.transport as VpnIpcClient).ioDispatcher) {
            channel.writeFrame(payload)
        }
        val response: RpcResponse = (client.transport as VpnIpcClient).fetchResponse(channel)
        val error = response.error
        if (error != null) {
            throw RpcException(error, false, null)
        }
        // processing response
        val result = handler.invoke(response)
        val resultSnapshot = response.result
        // Result types other than the two listed add no fields.
        val resultBlock: Map<String, Any?> = when (resultSnapshot) {
            is RpcResultOk -> mapOf(
                "response" to "ok",
                "ok" to resultSnapshot.value.ok,
                "epoch" to resultSnapshot.value.epoch,
                "sessionId" to resultSnapshot.value.sessionId,
                "stateVersion" to resultSnapshot.value.stateVersion
            )

            is RpcResultState -> mapOf(
                "response" to "state",
                "state" to resultSnapshot.value.state.name,
                "epoch" to resultSnapshot.value.epoch,
                "sessionId" to resultSnapshot.value.sessionId,
                "stateVersion" to resultSnapshot.value.version
            )

            else -> emptyMap<String, Any?>()
        }

        // On a key clash the later map wins, so response fields override extras and result-block
        // fields override responseId.
        val responseParams = extras + (mapOf(
            "responseId" to response.id
        ) + resultBlock)

        val logFields = responseParams + ("latencyMs" to RpcClient.elapsedMillis(startTime))
        (client.logger as Logger).logEvent(
            LogLevel.INFO, LogStages.request, logTag,
            "rpc request completed",
            logFields, null
        )
        return result
    }
}
