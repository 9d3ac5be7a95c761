package ipc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The server's side of the hello: reads the client's HelloReq, answers it and reports whether the
 * client's API version was accepted.
 */
suspend fun exchangeHello(channel: FrameChannel): Boolean = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (HelloReplyContinuation(channel, null) as suspend CoroutineScope.() -> Boolean)(this)
}

/** The client's side of the hello: sends the API version and reports whether the server took it. */
suspend fun FrameChannel.handshake(): Boolean = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (HelloCallContinuation(this@handshake, 1, null) as suspend CoroutineScope.() -> Boolean)(this)
}
