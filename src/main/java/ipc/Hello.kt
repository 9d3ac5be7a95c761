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
