/*
 * Runs the destroy plan's close function, then turns its CloseReport, the RPC and events socket
 * statuses and the close flags into one info log line. If the close function throws, only an error
 * line is logged.
 */
package com.lanlevio.basevpn.vpn.internal.service

import app.events.server.ServerShutdownStatus
import app.rpc.unixserver.ShutdownStatus
import shutdown.CloseFlags

/**
 * Runs closeAll on the resource registry and logs either the failure or a summary of the steps,
 * failures, unfinished steps and socket facts.
 */
class CloseAllReporter(
    private val destroyPlan: DestroyPlan,
    private val closeFlags: CloseFlags,
    private val dependencies: ShutdownDependencies,
) {
    suspend fun report() {
        // The cast and the call both sit inside runCatching, so a failed cast is logged the same
        // way as a close failure.
        @Suppress("UNCHECKED_CAST")
        val outcome = runCatching { (destroyPlan.closeResources as suspend () -> CloseReport)() }
        val failure = outcome.exceptionOrNull()
        if (failure != null) {
            dependencies.logger.error("BaseVpnService resourceRegistry closeAll failed: $failure")
            // When the close fails, the status providers are never queried.
            return
        }
        val summary = outcome.getOrThrow()
        val rpcStatus = destroyPlan.rpcStatusProvider() as ShutdownStatus?
        val eventsStatus = destroyPlan.eventsStatusProvider() as ServerShutdownStatus?
        val factParts = buildList {
            // A set close flag overrides fastCloseTriggered, and deleted negates socketExists, so
            // a missing socket logs deleted=true.
            if (rpcStatus != null) {
                add(
                    "rpc{closed=${closeFlags.rpcClosed ?: rpcStatus.fastCloseTriggered}," +
                        "deleted=${!rpcStatus.socketExists},acceptActive=${rpcStatus.acceptJobActive}," +
                        "clients=${rpcStatus.activeClientJobs}}",
                )
            } else {
                // Without a status, a part is added only when the flag is non-null.
                closeFlags.rpcClosed?.let { add("rpc{closed=$it}") }
            }
            if (eventsStatus != null) {
                add(
                    "events{closed=${closeFlags.eventsClosed ?: eventsStatus.fastCloseTriggered}," +
                        "deleted=${!eventsStatus.socketExists},acceptActive=${eventsStatus.acceptJobActive}," +
                        "broadcastActive=${eventsStatus.broadcastJobActive},clients=${eventsStatus.activeClientJobs}}",
                )
            } else {
                closeFlags.eventsClosed?.let { add("events{closed=$it}") }
            }
            // This part is added unconditionally, so every log line ends with a facts section.
            add("notificationStopped=${closeFlags.notificationStopped}")
        }
        val stepsSummary = summary.steps.joinToString { step -> (step as CloseStepResult).name }
        val factsSummary = if (factParts.isEmpty()) "" else "; facts=${factParts.joinToString()}"
        val failuresSummary = if (summary.failures.isEmpty()) "" else "; failures=${summary.failures.joinToString()}"
        // An empty unfinished list prints as none, while empty failures are left out entirely.
        val unfinishedSummary = summary.unfinished.takeIf { it.isNotEmpty() }?.joinToString() ?: "none"
        // Example: closeAll steps=[a, b], timedOut=false, unfinished=none;
        // facts=notificationStopped=true.
        dependencies.logger.info("closeAll steps=[$stepsSummary], timedOut=${summary.timedOut}, unfinished=$unfinishedSummary$failuresSummary$factsSummary")
    }
}
