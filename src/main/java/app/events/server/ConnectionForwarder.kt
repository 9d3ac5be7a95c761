/*
 * Wraps a socket and a coroutine name as a suspend function of a scope, so it can serve as a
 * coroutine body that hands the socket to the connection loop's handle.
 */
package app.events.server

import android.net.LocalSocket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import app.sessions.EventsSessionManager as ConnectionLoop

internal class ConnectionForwarder(
    private val connector: ConnectionLoop,
    private val socket: LocalSocket,
    private val request: CoroutineName,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The extra continuation is taken and ignored, so this builds the same object as the primary
     * constructor.
     */
    constructor(connector: ConnectionLoop, socket: LocalSocket, request: CoroutineName, completion: Continuation<*>?) : this(connector, socket, request)

    /**
     * The scope is ignored and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Only the name reaches the connection loop.
        connector.handle(socket, request.name)
    }
}
