/*
 * Waits until the session manager is ready, then sends one JSON state request frame and reads one
 * reply frame, throwing if the reply carries an error.
 */
package sync

import app.vpn.control.VpnSessionManager
import ipc.RpcMethod
import ipc.RpcRequest
import ipc.FrameChannel
import ipc.IpcCodec
import ipc.RpcResponse
import ipc.NoPayload as EmptyParams
import app.vpn.RpcException
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicLong

class ReadyHandshake(private val client: VpnSessionManager, private val channel: FrameChannel) {
    suspend fun invoke(): Nothing? {
        client.awaitReady(channel)
        // Each call takes the next value of the manager's AtomicLong, so a counter starting at
        // zero gives ready-1, then ready-2.
        val bytes = IpcCodec.json
            .encodeToString(
                RpcRequest.Companion.serializer() as kotlinx.serialization.KSerializer<RpcRequest>,
                RpcRequest("ready-${(client.state as AtomicLong).incrementAndGet()}", RpcMethod.STATE, EmptyParams.instance)
            )
            .toByteArray(StandardCharsets.UTF_8)
        channel.writeFrame(bytes)
        val response = IpcCodec.json.decodeFromString(
            RpcResponse.Companion.serializer() as kotlinx.serialization.KSerializer<RpcResponse>,
            channel.readFrame().toString(StandardCharsets.UTF_8)
        )
        // Success yields null; an error in the reply becomes an RpcException.
        return response.error?.let { throw RpcException(it, false, null) }
    }
}
