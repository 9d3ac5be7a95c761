/*
 * Keeps one active sing-box tunnel session under watch until it loses ownership, is cancelled or
 * fails for good. Each pass waits, picks a path and may fetch a fresh enhanced config,
 * hot-reloading sing-box when that config differs. It then probes traffic and acts on the health
 * evaluator's verdict. The heartbeat deque is shared by the backend heartbeat job, recordWindow
 * and deliverTerminal, so all of them append to one sequence. Every exit from the loop cancels the
 * heartbeat job in the finally block.
 */
package com.alsazo.app.vpn

import com.alsazo.app.data.model.VpnState

import android.util.Log
import com.alsazo.app.data.model.VpnProtocol
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import probe.PathProber

/**
 * Background refresh loop for an active sing-box tunnel.
 *
 * Probes the tunnel path every 30 s, hot-reloads sing-box when the enhanced
 * server config changes, posts status while the tunnel is healthy and hands
 * terminal failures to [SingBoxTunnelService.deliverTerminal].
 */
internal class TunnelRefreshLoop(
    private val service: SingBoxTunnelService,
    private val request: ActiveRequest,
    private val ownerToken: VpnDefaults,
    private val sessionId: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        val reconciler = TunnelHealthEvaluator()
        // Long.MIN_VALUE marks that the evaluator has seen no revision yet; the RetryState branch
        // resets it the same way after a successful reroute.
        reconciler.lastRevision = Long.MIN_VALUE
        val heartbeatSeq = ArrayDeque<String>()
        var currentConfig = request.config

        // Backend heartbeat chain, only started when the request carries a backend session.
        val continuationJob = request.privateTransport?.let {
            // Launched on the caller's scope rather than awaited, so it runs beside this loop and
            // is cancelled by the finally block at the end.
            scope.launch { service.healthTicks(request, ownerToken, sessionId, heartbeatSeq) }
        }

        val prober = PathProber(service.paths.snapshots)
        var retryNow = false
        // False after a hot reload so the next healthy window posts status again.
        var statusCurrent = true
        // The first pass waits the full 30 s before probing; later passes use 0 to retry at once,
        // or 30 000 after a healthy window.
        var delayMs = 30_000L
        try {
            while (true) {
                if (delayMs > 0L) {
                    delay(delayMs)
                }
                // Ownership is checked both before and after path selection and the cancellation
                // check, so losing ownership during either step ends the loop without probing.
                if (!service.authority.isLiveFor(ownerToken)) return
                // If no path can be selected, the loop ends without a terminal delivery; retryNow
                // true asks the prober for a retry selection.
                val path = prober.selectPath(retryNow) ?: return
                currentCoroutineContext().ensureActive()
                if (!service.authority.isLiveFor(ownerToken)) return

                // Only enhanced sessions without a private transport refresh their config; every
                // other session keeps the config it started with.
                val fetchedConfig: String? =
                    if (request.protocol == VpnProtocol.ENHANCED && request.privateTransport == null) {
                        try {
                            service.fetchCurrentEnhancedConfig(request.serverName)
                        } catch (e: Exception) {
                            // Cancellation is rethrown so the loop stops; any other failure only
                            // skips this pass's reload.
                            if (e is CancellationException) throw e
                            Log.w("SingBoxTunnelService", "Could not refresh VPN server metadata")
                            null
                        }
                    } else {
                        null
                    }

                // The loop stops if the service is closing, if a newer attempt has replaced this
                // one, or if the service now serves a different server.
                if (service.closing.get()) return
                if (!VpnController.isCurrent(request.attemptId)) return
                if (service.activeRequest?.serverName != request.serverName) return

                // Hot-reload sing-box only when the fetched config actually changed.
                if (fetchedConfig != null && fetchedConfig != currentConfig) {
                    try {
                        // The config is validated before the running service is touched; an
                        // invalid config throws into the outer catch and ends the session as
                        // reload_failed.
                        Libbox.checkConfig(fetchedConfig)
                        val serverName = request.serverName
                        RestoreIntentHelper.statusPublisher.publish(request.attemptId) { it.starting(serverName) }
                        val options = OverrideOptions()
                        if (request.includePackages.isNotEmpty()) {
                            options.setIncludePackage(BoxStringIterator(request.includePackages.iterator()))
                        }
                        if (request.excludePackages.isNotEmpty()) {
                            options.setExcludePackage(BoxStringIterator(request.excludePackages.iterator()))
                        }
                        val server = checkNotNull(service.commandServer)
                        // closing is true only for the reload call. The finally clears it even
                        // when the reload throws, unless the service was already closing or
                        // this session no longer owns the tunnel.
                        val wasClosing = service.closing.getAndSet(true)
                        try {
                            server.startOrReloadService(fetchedConfig, options)
                        } finally {
                            if (!wasClosing && service.authority.isLiveFor(ownerToken)) {
                                service.closing.set(false)
                            }
                        }
                        // activeRequest and currentConfig take the new config only after the
                        // reload returns, so a failed reload leaves both on the old config.
                        service.activeRequest = request.copy(config = fetchedConfig)
                        // This makes the next UNCHANGED verdict post status again for the reloaded
                        // config.
                        statusCurrent = false
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        service.deliverTerminal(request, ownerToken, sessionId, "reload_failed", heartbeatSeq)
                        return
                    }
                    currentConfig = fetchedConfig
                }

                val window = prober.probe(path) { service.sampleTraffic() }
                // The flag is cleared on each pass; only a missing window, a RESET or UNSTABLE
                // verdict, or a successful reroute sets it again.
                retryNow = false
                if (window == null) {
                    retryNow = true
                    // A zero delay plus continue skips the verdict and probes again right away.
                    delayMs = 0L
                    continue
                }
                if (!service.authority.isLiveFor(ownerToken)) return
                // The path snapshot is taken before evaluation and passed to reroute in the
                // RetryState branch.
                val currentPath = service.paths.snapshots.value
                val verification = reconciler.evaluate(window)
                service.recordWindow(heartbeatSeq, window, verification)

                when (verification) {
                    TunnelVerdict.UNCHANGED -> {
                        val authority = service.authority
                        val live: Boolean
                        val statusSeq: Long
                        // The sequence increment and the connected publish happen under the
                        // authority lock, and only while the state is LIVE and this owner still
                        // holds it.
                        synchronized(authority.lock) {
                            if (authority.state == ConnectionPhase.LIVE && authority.activeOwner === ownerToken) {
                                statusSeq = service.effects.sequence.incrementAndGet()
                                val serverName = request.serverName
                                RestoreIntentHelper.statusPublisher.publish(request.attemptId) { it.connected(serverName) }
                                live = true
                            } else {
                                live = false
                                statusSeq = 0L
                            }
                        }
                        if (!live) return
                        // Status is posted only after a reload or when no presence job is running.
                        // Enhanced sessions start presence first, and the post uses statusSeq from
                        // the locked block.
                        if (!statusCurrent || service.enhancedPresenceJob == null) {
                            if (request.protocol == VpnProtocol.ENHANCED && service.enhancedPresenceJob == null) {
                                service.startEnhancedPresence(request.serverName)
                            }
                            service.postStatus(
                                statusSeq,
                                request.protocol.displayName + " \u00b7 " + request.serverName,
                            )
                        }
                        statusCurrent = true
                        delayMs = 30_000L
                    }
                    TunnelVerdict.RESET, TunnelVerdict.UNSTABLE -> {
                        retryNow = true
                        delayMs = 0L
                    }
                    is RetryState -> {
                        // reroute gets at most 10 s. On timeout rerouted is null, the evaluator
                        // counters are kept, retryNow stays false and the next pass runs with no
                        // wait.
                        val rerouted = withTimeoutOrNull(10_000L) { service.reroute(currentPath) }
                        if (rerouted != null) {
                            // After a successful reroute, the failure count and revision are reset
                            // so the evaluator starts fresh on the new path.
                            reconciler.consecutiveFailures = 0
                            reconciler.lastRevision = Long.MIN_VALUE
                            retryNow = true
                        }
                        delayMs = 0L
                    }
                    is TerminalState -> {
                        // A terminal verdict passes its origin as the reason, and the loop stops.
                        service.deliverTerminal(request, ownerToken, sessionId, verification.origin, heartbeatSeq)
                        return
                    }
                }
            }
        } finally {
            // This runs on every return, exception and cancellation.
            continuationJob?.cancel()
        }
    }
}
