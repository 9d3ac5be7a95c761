package diagnostics

import com.alsazo.app.diag.ReliabilityMonitorService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reliability monitor's work for one default-network callback, launched by ConnectivityCallback
 * on the service scope: kind 0 is onAvailable, 1 onCapabilitiesChanged, 2 onLost. Each is handled as
 * the trigger "network:<callback>" (the monitor's self-heal reacts to "network:onAvailable").
 */
class NetworkChangeTask(
    private val service: ReliabilityMonitorService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val trigger = when (kind) {
            0 -> "network:onAvailable"
            1 -> "network:onCapabilitiesChanged"
            else -> "network:onLost"
        }
        service.handleTrigger(trigger)
    }
}
