/*
 * Suspend lambda that records a protocol-stop trace step, then runs the stop function held by the
 * controller's secondary session.
 */
package app.vpn.control2

import app.observability.Observability as VpnTracer
import app.vpn.state.LifecycleEvent
import app.vpn.state.ConnectRequest as TraceContext
import kotlinx.coroutines.CoroutineScope

class ProtocolStopLambda(
    val controller: VpnSessionController,
    val trace: TraceContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The step is traced before the stop runs, so it is recorded even if the stop throws.
        VpnTracer.traceStep(
            controller.tertiary as VpnTracer,
            LifecycleEvent.DISCONNECT_PROTOCOL_STOP,
            trace,
            "protocol stop"
        )
        val delegate = controller.secondary as VpnSessionController
        @Suppress("UNCHECKED_CAST")
        (delegate.tertiary as suspend () -> Unit).invoke()
    }
}
