package app.coroutine

import com.alsazo.app.diag.ReliabilityMonitorService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app's merged coroutine body that a broadcast receiver launches with an owner and a value.
 * Kind 13, launched by SwitchingBroadcastReceiver for ReliabilityMonitorService: the received
 * broadcast action is handled as the trigger "broadcast:<action>".
 */
class ActionCoroutine(
    private val owner: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> (owner as ReliabilityMonitorService).handleTrigger("broadcast:$value")
            else -> throw IllegalArgumentException("ActionCoroutine kind $kind has no body here")
        }
    }
}
