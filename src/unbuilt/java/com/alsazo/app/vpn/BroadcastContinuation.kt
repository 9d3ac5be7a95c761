/*
 * Holds three suspend helpers for the tunnel service's startup work. The health helper passes its
 * arguments straight to healthTicks. The timed helper launches a child job in the producer scope,
 * waits, and hands that job to the candidate handler. The init helper resolves its lazy
 * dependencies, records how long resolving the runner took, runs the init timeout task on the
 * runner's dispatcher and then cancels the caller's scope.
 */
package com.alsazo.app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import metrics.recordEvent
import app.home.ActionHandler
import startup.InitMetrics
import ad.webview.InitTimeoutTask
import startup.NativeInitRunner

private suspend fun SingBoxTunnelService.broadcastHealthContinuation(
    request: ActiveRequest,
    probe: VpnDefaults,
    startedAt: Long,
    generation: ArrayDeque<String>,
) {
    healthTicks(request, probe, startedAt, generation)
}

private suspend fun broadcastTimedContinuation(
    candidate: ActionHandler,
    scope: ProducerScope<*>,
    startedAt: m3.p_2,
    startedDescription: Long,
) {
    // Start the child source under the current scope lifetime.
    val dropped = scope.launch(block = a0.p0_2(startedAt, scope, null, 24))
    // The Long parameter is the wait in milliseconds before the handler receives the launched job.
    delay(startedDescription)
    candidate.invoke(VpnActionRunner(dropped, 4, scope))
}

private suspend fun broadcastInitContinuation(
    startedDescription: String,
    startTime: Long,
    scope: CoroutineScope,
    state: Lazy<InitMetrics>,
    d: Lazy<NativeInitRunner>,
) {
    val metrics = state.value
    // The mark is taken after the metrics are resolved, so the recorded time covers only resolving
    // the runner.
    val mark = pd.d_2.b()
    val runner = d.value
    val elapsed = l0.m_2.b(mark)
    metrics.recordEvent("native_init_di_resolution_time", elapsed)
    // Suspends until the task finishes, so the scope is cancelled only after a normal return.
    withContext(runner.dispatcher, InitTimeoutTask(pd.e_2(startTime), runner, startedDescription, null))
    scope.cancel()
}
