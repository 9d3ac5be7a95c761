package app.vpn

import app.ipc.IpcChannel
import ipc.RpcError
import java.io.IOException

/** How one events subscription ended. */
sealed interface StreamOutcome

/** The handler asked to stop: the events loop ends. */
object StreamStopped : StreamOutcome

/** The stream closed or failed: the loop connects again. */
object StreamEnded : StreamOutcome

/** The subscription's handshake failed: the loop connects again. */
object SubscribeFailed : StreamOutcome

/** A frame on a stream that could not be read as the protocol says. */
class IpcStreamException(@JvmField val error: RpcError, @JvmField val channel: IpcChannel, cause: Throwable?) :
    IOException("IPC ${channel.name} stream error ${error.code}: ${error.message}", cause)
