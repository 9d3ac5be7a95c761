package com.alsazo.app.vpn

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The effects queue (VpnController.scope) as the tunnel service and the restore intents use it:
 * each queued TrafficSample carries its kind, its effect id, the suspending action and the
 * callback told whether it ran (null when it was skipped as stale).
 */

typealias VpnEffectKind = RequestType

typealias RestoreSource = RequestType

/** A queued action that reports whether it was applied. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RestoreCommand(
    source: RequestType,
    revision: Long,
    action: suspend () -> Boolean,
    onResult: (Boolean?) -> Unit,
): TrafficSample =
    TrafficSample(source, revision, action as Function1<Continuation<Boolean>, Any?>, onResult as Function1<Any?, Any?>)

/** A queued effect that always counts as applied; nobody waits for its result. */
@Suppress("FunctionName")
fun VpnTransportEffect(kind: RequestType, effectId: Long, effect: suspend () -> Unit): TrafficSample =
    RestoreCommand(kind, effectId, { effect(); true }, {})

/** Runs the effects queue for as long as its scope lives. */
class QueueDrainJob(
    private val counters: TrafficCounters,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drainQueue(counters)
    }
}
