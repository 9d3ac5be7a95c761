/*
 * Handles a start RPC by checking the requested config and operationId against the limits in the
 * session's RequestTracker. It answers with error code 400 on the first failing check, and
 * otherwise starts the engine and returns its snapshot as the result.
 */
package app.rpc.unixserver

import ipc.IpcCodec
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultOk
import ipc.StartRequest
import ipc.RpcError
import app.rpc.RpcSession
import kotlinx.serialization.json.JsonElement

internal class StartHandler(private val request: RpcRequest, private val context: RpcSession) : suspend () -> RpcResponse {

    override suspend fun invoke(): RpcResponse {
        val call = request.payload as StartRequest
        val gm = context.fourth as rpcserver.RequestTracker
        val params = call.params
        val trimmed = params.config.trim()

        // Only configs that look like JSON are parsed; a parse failure is reported unless a size check fails first.
        val jsonError = if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            runCatching { IpcCodec.json.decodeFromString(JsonElement.serializer(), trimmed) }
                .exceptionOrNull()
                ?.let { error -> "Malformed JSON config: ${error.message?.let { gm.name.replace(it) }}" }
        } else {
            null
        }

        val operationId = params.operationId
        // Checks run in order and the first hit wins: a config of "   " trims to empty, skips
        // parsing and gives "Config is empty"; a config like "{bad" within the size limit gives
        // the JSON error, while "abc" passes since it is never parsed.
        val validationError = when {
            params.config.isBlank() -> "Config is empty"
            params.config.length > gm.maxLength ->
                "Config too large: ${params.config.length} chars (max ${gm.maxLength})"
            operationId != null && operationId.length > gm.maxOperationIdLength ->
                "operationId too long: ${operationId.length} chars (max ${gm.maxOperationIdLength})"
            else -> jsonError
        }

        if (validationError != null) {
            return RpcResponse(request.id, null, RpcError(400, validationError, null))
        }

        val result = context.engine.start(params)
        return RpcResponse(request.id, RpcResultOk(result), null)
    }
}
