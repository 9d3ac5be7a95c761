package sync

import app.util.StructuredLog
import app.vpn.control2.VpnSessionController
import app.vpn.log.LogStages
import app.vpn.log.TraceContext
import logging.Logger

/** Logs each retry of the readiness gate's wait, with the reason that it waits for. */
class ReadinessAttemptLogger(
    private val controller: VpnSessionController,
    private val span: TraceContext,
    private val reason: String,
) : RetryListener {
    override fun onRetry(attempt: Int, delayMillis: Long, error: Exception?) {
        StructuredLog.debug(
            controller.primary as Logger,
            LogStages.READINESS_STARTED,
            span,
            "ipc readiness retry",
            mapOf("reason" to reason, "attempt" to attempt, "delayMs" to delayMillis, "error" to error?.toString())
        )
    }
}
