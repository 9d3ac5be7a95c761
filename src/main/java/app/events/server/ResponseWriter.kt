/*
 * Wraps a socket and its frame session as a suspend function of a scope; invoking it ignores the
 * scope and passes both to the connection loop's serve.
 */
package app.events.server

import android.net.LocalSocket
import kotlinx.coroutines.CoroutineScope
import app.rpc.unixserver.FrameSession as AcceptContext
import app.sessions.EventsSessionManager as ConnectionLoop

internal class ResponseWriter(
    private val connector: ConnectionLoop,
    private val socket: LocalSocket,
    private val request: AcceptContext,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        connector.serve(socket, request)
    }
}
