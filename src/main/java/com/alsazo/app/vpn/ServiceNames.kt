package com.alsazo.app.vpn

/*
 * The names under which the tunnel service and its helpers use the classes that the rest of the
 * package declares: one runtime authority (SessionTracker), one start request
 * (SingBoxStartRequest), one path snapshot (PathSnapshot), one private transport session
 * (TunnelHandle) and one timeout closer (TunnelCloser).
 */

typealias RuntimePhase = ConnectionPhase

/** The token that owns a live runtime. */
typealias LiveToken = VpnDefaults

typealias ActiveRequest = SingBoxStartRequest

typealias NetworkPathSnapshot = PathSnapshot

typealias PrivateTransportSession = TunnelHandle

typealias TimeoutPort = TunnelCloser

/** The attempt whose runtime the authority tracks. */
internal var SessionTracker.attemptId: Long
    get() = sessionId
    set(value) {
        sessionId = value
    }

/** The runtime generation within the attempt; a restart moves it on. */
internal var SessionTracker.generation: Long
    get() = epoch
    set(value) {
        epoch = value
    }

internal var SessionTracker.phase: ConnectionPhase
    get() = state
    set(value) {
        state = value
    }

internal var SessionTracker.liveToken: VpnDefaults?
    get() = activeOwner
    set(value) {
        activeOwner = value
    }

/** The origin of the first terminal event, kept for the record. */
internal var SessionTracker.terminalReason: String?
    get() = source
    set(value) {
        source = value
    }

/** Why the attempt was stopped ("user_stop", "revoked", ...), the first one recorded. */
internal var SessionTracker.disposition: String?
    get() = reason
    set(value) {
        reason = value
    }

/** Tells the attempt registry that the runtime of attemptId stopped. */
internal fun SessionTracker.onStopped(attemptId: Long) {
    timer.invoke(attemptId)
}

internal fun SessionTracker.isLive(token: VpnDefaults): Boolean = isLiveFor(token)

/**
 * Claims the terminal event for this attempt and generation (and owner, when given); onClaimed
 * runs under the lock as part of the claim. Only the first claim succeeds.
 */
internal fun SessionTracker.claimTerminal(
    origin: String,
    attemptId: Long,
    generation: Long,
    token: VpnDefaults?,
    onClaimed: () -> Unit,
): Boolean = terminate(origin, attemptId, generation, token) { onClaimed() }

/** What the private transport needs: the server, the device identity and any FORSURE credential. */
internal val SingBoxStartRequest.privateTransport: PrivateTransportPreparation?
    get() = privatePreparation

/** What is wrong with the helper process or its protect server, or null while both are healthy. */
internal fun TunnelHandle.healthProblem(): Unhealthy? = snapshot()

/** The server the request connects to, as the status texts name it. */
internal val SingBoxStartRequest.serverName: String
    get() = serverId

/** The same request with another config or start deadline. */
internal fun SingBoxStartRequest.copy(
    config: String = this.config,
    startDeadline: Long = deadlineMs,
): SingBoxStartRequest =
    SingBoxStartRequest(
        attemptId, startDeadline, config, serverId, protocol, includePackages, excludePackages, privatePreparation
    )

/** Writes the restore intent for attemptId through the service (see RestoreIntentHelper). */
internal suspend fun SingBoxTunnelService.applyRestoreIntent(
    preferences: app.flow.AuthManager,
    attemptId: Long,
    tokenVerified: Boolean,
    revision: Long,
): Boolean = RestoreIntentHelper.applyRestoreIntent(this, preferences, attemptId, tokenVerified, revision)

/**
 * Publishes whether this attempt's tunnel is up and verified, as the restore intent that boot and
 * auto-reconnect read.
 */
internal suspend fun SingBoxTunnelService.emitState(
    preferences: app.flow.AuthManager,
    attemptId: Long,
    live: Boolean,
    revision: Long,
): Boolean = applyRestoreIntent(preferences, attemptId, live, revision)
