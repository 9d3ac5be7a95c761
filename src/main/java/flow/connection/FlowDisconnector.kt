/*
 * Disconnects one flow through the controller and logs the outcome. A fresh handle gives each
 * request its id, and the request is reported as "requested" and then "failed" or "completed". The
 * work runs as DisconnectCoroutine in the controller's coroutine context with the reason fixed to
 * USER_REQUESTED. The caller suspends until that work ends.
 */
package flow.connection

import app.vpn.control2.DisconnectCoroutine
import app.vpn.control2.VpnController
import kotlinx.coroutines.withContext
import handles.HandleFactory
import app.vpn.state.ConnectRequest
import app.vpn.state.LifecycleEvent as DisconnectEvent
import app.vpn.status.VpnStatus as DisconnectReason
import app.vpn.state.FlowSpec
import support.Runtimes
import app.observability.Observability

/**
 * Requests disconnections for flows through [VpnController] and reports each step to [Observability].
 */
class FlowDisconnector(
    val observability: Observability,
    val controller: VpnController,
) {
    /**
     * Requests a user-initiated disconnection for [flow].
     *
     * @return The request that was made.
     */
    public suspend fun disconnect(flow: FlowSpec): ConnectRequest {
        // Each call makes a new handle, so even two disconnects for one flow carry different
        // request ids.
        val handle = HandleFactory.create(Runtimes.tagFor(flow))
        val requestId = handle.id
        // The disconnect reuses the ConnectRequest type; only the event and the coroutine passed
        // to the controller mark it as a disconnect.
        val request = ConnectRequest(
            flow = flow,
            requestId = requestId,
            handle = handle,
        )
        observability.observe(
            event = DisconnectEvent.DISCONNECT_REQUESTED,
            request = request,
            message = "disconnect requested",
            attributes = mapOf("flow" to flow.id),
        )
        try {
            // The reason is always USER_REQUESTED, whoever calls, and withContext blocks this
            // coroutine until the controller's disconnect work ends.
            withContext(controller.coroutineContext, DisconnectCoroutine(controller, request, DisconnectReason.USER_REQUESTED))
        } catch (error: Throwable) {
            observability.fail(
                event = DisconnectEvent.DISCONNECT_REQUESTED,
                request = request,
                message = "disconnect failed",
                error = error,
            )
            // The error is rethrown after reporting, so the caller still sees it.
            throw error
        }
        // This runs only when the disconnect work returned without throwing.
        observability.observe(
            event = DisconnectEvent.DISCONNECT_REQUESTED,
            request = request,
            message = "disconnect completed",
        )
        return request
    }
}
