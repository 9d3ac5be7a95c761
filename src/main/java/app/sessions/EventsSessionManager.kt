package app.sessions

import android.net.LocalSocket
import app.events.server.AcceptClientCoroutine
import app.events.server.ServerActions
import app.events.server.EventsClientLifecycleDependencies
import app.events.server.UnixEventsServer
import app.rpc.unixserver.FrameSession
import app.statesync.ServiceHelper
import ipc.FrameChannel
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The events server's client sessions: each accepted client is checked, answers the hello, gets
 * a frame session that writes the pushed states to it and the current state at once, and stays
 * registered until it closes its end or the server stops.
 */
class EventsSessionManager internal constructor(
    private val context: EventsClientLifecycleDependencies,
    private val server: UnixEventsServer,
) {
    val sessionIdSeq: AtomicInteger
        get() = context.clientIdSeq
    val scope: CoroutineScope
        get() = context.scope

    @Suppress("UNCHECKED_CAST")
    val sessionJobs: ConcurrentHashMap<Any?, Any?>
        get() = context.clientJobs as ConcurrentHashMap<Any?, Any?>
    val logger: Logger
        get() = context.logger
    private val registry: ServiceHelper
        get() = context.clientRegistry

    /**
     * With no session, an accepted socket: its peer is checked and its session job launched. With
     * a session, the end of that session: it leaves the registry and its socket is closed.
     */
    suspend fun serve(socket: LocalSocket, session: FrameSession?) {
        if (session == null) {
            @Suppress("UNCHECKED_CAST")
            (AcceptClientCoroutine(server, null) as suspend (LocalSocket) -> Unit)(socket)
            return
        }
        registry.removeClient(socket)
        session.close(null)
        runCatching { socket.close() }
    }

    /** One client's session, run in its own job named after it. */
    suspend fun handle(socket: LocalSocket, name: String) {
        val channel = FrameChannel(socket.inputStream.buffered(), socket.outputStream.buffered())
        @Suppress("UNCHECKED_CAST")
        val accepted = (context.performHandshake as suspend (FrameChannel) -> Boolean)(channel)
        if (!accepted) {
            runCatching { channel.close() }
            runCatching { socket.close() }
            return
        }
        val session = FrameSession(channel, scope, logger, context.eventsDispatcher, name)
        registry.addClient(socket, session)
        // However the session job ends, ServerActions kind 0 then serves its end on the scope.
        @Suppress("UNCHECKED_CAST")
        currentCoroutineContext()[Job]?.invokeOnCompletion(ServerActions(this, socket, session, 0) as (Throwable?) -> Unit)
        // The current state goes first, so a client that connects late knows where the VPN stands.
        session.acceptFrame(UnixEventsServer.encodeState(context.engine.currentStatus()))
        try {
            // Clients send nothing after the hello: a read returns only when the client closes.
            withContext(context.eventsDispatcher) {
                while (true) {
                    channel.readFrame()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            logger.debug("UnixEventsServer: events client $name closed: $e")
        }
    }

    /** A client whose queue is full: it is dropped rather than let it hold back the others. */
    suspend fun drop(socket: LocalSocket) {
        val session = registry.removeClient(socket) ?: return
        session.close(null)
        runCatching { socket.close() }
    }

    /**
     * Closes every client and cancels the session jobs, waiting for them when closing is true;
     * returns the number of jobs still active.
     */
    suspend fun closeAll(closing: Boolean): Int {
        for ((socket, session) in registry.drainClients()) {
            session.close(null)
            runCatching { socket.close() }
        }
        val jobs = sessionJobs.keys.filterIsInstance<Job>()
        jobs.forEach { it.cancel() }
        if (closing) {
            jobs.forEach { runCatching { it.join() } }
        }
        return jobs.count { it.isActive }
    }
}
