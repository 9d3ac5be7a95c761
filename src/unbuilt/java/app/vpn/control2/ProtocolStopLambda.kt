package app.vpn.control2

import app.trace.VpnTracer
import app.vpn.state.LifecycleEvent
import app.vpn.state.TraceContext
import com.lanlevio.basevpn.vpn.internal.service.StopVpnConnectionContinuation
import kotlinx.coroutines.CoroutineScope

class ProtocolStopLambda(
    val controller: VpnSessionController,
    val trace: TraceContext
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The protocol-stop step is traced before the stop continuation runs, so it is recorded
        // even if the stop throws.
        VpnTracer.traceStep(
            controller.handler as VpnTracer,
            LifecycleEvent.DISCONNECT_PROTOCOL_STOP,
            trace,
            "protocol stop"
        )
        val delegate = controller.delegate as VpnSessionController
        (delegate.handler as StopVpnConnectionContinuation).invoke()
    }
}
