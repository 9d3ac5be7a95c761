package observability

import app.vpn.log.TraceContext
import app.observability.ConnectSource as ObservabilityFlow

/** A new trace of [flow], started now on the boot clock. */
fun nowMillis(flow: ObservabilityFlow): TraceContext = TraceContext.start(flow.flowId)
