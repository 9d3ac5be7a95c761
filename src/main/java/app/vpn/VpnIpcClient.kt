package app.vpn

import app.errors.toStageError
import logging.Logger as TransportLogger
import app.vpn.RpcErrorKind as HandshakeStage
import app.util.toException
import ipc.FrameChannel
import ipc.handshake
import ipc.HandshakeRejected
import ipc.IpcCodec
import ipc.RpcResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

/**
 * Performs the IPC handshake and reads responses from a frame channel.
 */
class VpnIpcClient(
    val ioDispatcher: CoroutineDispatcher,
    private val logger: TransportLogger
) {
    suspend fun performHandshake(
        channel: FrameChannel,
        stage: HandshakeStage
    ) {
        // Every failure but cancellation, a rejection included, becomes a stage error tagged with
        // the given stage. It is logged once and rethrown.
        try {
            // the handshake reports whether the other side accepted it
            val accepted = withContext(ioDispatcher) {
                channel.handshake()
            }
            if (!accepted) {
                // This is thrown inside the try so a rejection gets the same stage conversion and
                // logging.
                throw HandshakeRejected().toException()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            val stageError = t.toStageError(stage)
            logger.log("VpnIpcClient: Handshake failed: ${stageError.message}")
            throw stageError
        }
    }

    @Throws(RpcException::class)
    suspend fun fetchResponse(channel: FrameChannel): RpcResponse {
        // Read and UTF-8 decode failures escape unconverted. Only JSON parse failures become
        // Response-stage errors.
        val raw = withContext(ioDispatcher) {
            channel.readFrame()
        }.decodeToString()
        return try {
            IpcCodec.json.decodeFromString(RpcResponse.Companion.serializer(), raw) as RpcResponse
        } catch (t: Throwable) {
            throw t.toStageError(HandshakeStage.Response)
        }
    }
}
