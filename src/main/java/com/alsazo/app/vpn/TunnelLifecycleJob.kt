/*
 * Starts and stops the native tunnel for one attempt. startTunnel clears any earlier runtime and
 * starts a CommandServer with the chosen config. It re-checks cancellation and whether the attempt
 * is still current after each slow step. Under the authority lock it moves the phase from STARTING
 * to LIVE and then starts the follow-up monitors. stopTunnel runs under lifecycleMutex and acts
 * only for the active, current attempt. It terminates the native session, emits a stopped state,
 * and then either keeps the runtime for private protection or closes it and stops the service.
 */
package com.alsazo.app.vpn


import android.app.Service
import com.alsazo.app.data.model.VpnProtocol
import io.nekohasekai.libbox.CommandServer
import io.nekohasekai.libbox.OverrideOptions
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

@Suppress("LongParameterList", "TooGenericExceptionCaught")
/** Starts the native runtime for the request and makes the attempt live once the tunnel reaches the internet. */
internal suspend fun startTunnel(
    service: SingBoxTunnelService,
    request: ActiveRequest,
    startedAt: Long,
    identity: RuntimeIdentity,
) {
    service.stopEnhancedPresence(true)
    service.closeNativeRuntime()
    service.closing.set(false)

    val dataplane = request.privateTransport
    // With a private transport, the config comes from startPrivateTransport rather than from
    // request.config.
    val configJson = if (dataplane != null) {
        service.startPrivateTransport(request, startedAt)
    } else {
        request.config
    }

    val commandServer = CommandServer(BoundCommandHandler(identity, service.nativeSink), service)
    commandServer.start()
    service.commandServer = commandServer

    val overrideOptions = OverrideOptions().apply {
        // Package filters are set only when their lists are non-empty, so an empty list leaves
        // that option unset.
        if (request.includePackages.isNotEmpty()) includePackage = BoxStringIterator(request.includePackages.iterator())
        if (request.excludePackages.isNotEmpty()) excludePackage = BoxStringIterator(request.excludePackages.iterator())
    }
    commandServer.startOrReloadService(configJson, overrideOptions)
    currentCoroutineContext().ensureActive()
    // If another attempt became current while the service loaded, check throws an
    // IllegalStateException with this message.
    check(VpnController.isCurrentAttempt(request.attemptId)) { "Connection was cancelled" }

    service.activeRev(request.attemptId, startedAt)?.let { revision ->
        service.postStatus(revision, "Checking internet\u2026")
    }
    val health = service.verifyTunnelInternet(dataplane != null) { VpnController.isCurrentAttempt(request.attemptId) }
    // Only the exact Healthy.INSTANCE result counts as success; any other result fails the start.
    check(health == Healthy.INSTANCE) {
        "VPN tunnel started but could not reach the internet. Try another server or connection mode."
    }
    currentCoroutineContext().ensureActive()

    var startedRevision = 0L
    val authority = service.authority
    val serverName = request.serverName
    // Go live only if Stop/Revoke has not replaced this attempt in the meantime.
    val owner = synchronized(authority.lock) {
        // All three values must still match this call's attempt and startedAt. A Stop or Revoke
        // that changed any of them leaves owner null.
        if (
            authority.state == ConnectionPhase.STARTING &&
            request.attemptId == authority.sessionId &&
            startedAt == authority.epoch
        ) {
            startedRevision = service.effects.sequence.incrementAndGet()
            // If the controller no longer holds this attempt, the phase stays STARTING even though
            // a sequence number was already taken.
            if (VpnController.attempts.updateIfCurrent(request.attemptId) { it.connected(serverName) }) {
                authority.state = ConnectionPhase.LIVE
                VpnDefaults().also { authority.activeOwner = it }
            } else {
                null
            }
        } else {
            null
        }
    }
    // handleTunnelFailure treats a CancellationException as a cancellation and resets the attempt
    // to idle rather than reporting an error.
    if (owner == null) throw CancellationException()
    // The startup deadline is cancelled only once the attempt is live.
    service.deadlineJob?.cancel(null)
    val preferences = service.preferences

    service.emitState(
        preferences,
        request.attemptId,
        true,
        startedRevision,
    )

    if (request.protocol == VpnProtocol.ENHANCED) service.startEnhancedPresence(request.serverName)
    service.startCatalogMonitor(request, owner, startedAt)
    service.postStatus(startedRevision, "${request.protocol.displayName} · ${request.serverName}")
}

/**
 * Each of the first three guards makes a stop for a stale or replaced attempt a no-op.
 */
@Suppress("ReturnCount")
internal suspend fun stopTunnel(service: SingBoxTunnelService, identity: RuntimeIdentity) {
    service.lifecycleMutex.withLock {
        val request = service.activeRequest
        if (request == null) return
        if (request.attemptId != identity.attemptId) return
        if (!VpnController.isCurrentAttempt(identity.attemptId)) return
        val router = service.nativeRouter
        var stopResult: Long? = null
        router.session.terminate(
            "native_stop",
            identity.attemptId,
            identity.epoch,
            null,
        ) { stopResult = router.factory.invoke() }
        // If terminate did not run its callback, nothing is torn down.
        val stopId = stopResult ?: return

        // Waits for the catalog monitor to finish before the stopped state is emitted.
        service.catalogMonitorJob?.cancelAndJoin()
        service.catalogMonitorJob = null
        val preferences = service.preferences
        service.emitState(preferences, identity.attemptId, false, stopId)
        service.closing.set(true)
        service.stopEnhancedPresence(false)

        // A request that still needs private protection keeps the runtime up.
        val current = service.activeRequest
        // Reads activeRequest again after the suspending steps above.
        if (current != null && service.retainPrivateProtection(current, stopId)) return
        service.closeNativeRuntime()
        service.activeRequest = null

        VpnController.runIfCurrent(
            identity.attemptId,
            "VPN stopped unexpectedly. Please tap Connect to retry.",
        )
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Clears the status posted under this stop's sequence number.
        service.cancelStatus(stopId)
        service.stopSelf()
    }
}
