/*
 * Connects one flow through the controller and logs the outcome. A new handle gives the request
 * its id. Observability receives a "requested" event first, then "failed" with the error or
 * "completed". The connect work runs as ConnectCoroutine inside the controller's coroutine
 * context, and the caller suspends until it finishes.
 */
package flow.connection

import app.vpn.control2.ConnectCoroutine
import app.vpn.control2.VpnController
import kotlinx.coroutines.withContext
import handles.HandleFactory
import app.vpn.state.ConnectRequest
import app.vpn.state.LifecycleEvent as DisconnectEvent
import app.vpn.state.FlowSpec
import support.Runtimes
import app.observability.Observability

/**
 * Requests connections for flows through [VpnController] and reports each step to [Observability].
 */
class FlowConnector(
    val observability: Observability,
    val controller: VpnController,
) {
    /**
     * Requests a connection for [flow], passing [tag] on to the controller.
     *
     * @return The request that was made.
     */
    public suspend fun connect(tag: Any?, flow: FlowSpec): ConnectRequest {
        // Each call creates a fresh handle, so repeated connects for the same flow get distinct
        // request ids.
        val handle = HandleFactory.create(Runtimes.tagFor(flow))
        val requestId = handle.id
        val request = ConnectRequest(
            flow = flow,
            requestId = requestId,
            handle = handle,
        )
        // This event is emitted before any controller work, so a failure always follows a logged
        // request.
        observability.observe(
            event = DisconnectEvent.CONNECT_REQUESTED,
            request = request,
            message = "connect requested",
            attributes = mapOf("flow" to flow.id),
        )
        try {
            // withContext switches to the controller's context and waits for ConnectCoroutine to
            // finish, which ties the connect's lifetime to that context.
            withContext(controller.coroutineContext, ConnectCoroutine(controller, request, tag))
        } catch (error: Throwable) {
            observability.fail(
                event = DisconnectEvent.CONNECT_REQUESTED,
                request = request,
                message = "connect failed",
                error = error,
            )
            // The error is rethrown after logging, so the caller still sees the original failure
            // and receives no request.
            throw error
        }
        // This is reached only when the connect work returned normally.
        observability.observe(
            event = DisconnectEvent.CONNECT_REQUESTED,
            request = request,
            message = "connect completed",
        )
        return request
    }
}
