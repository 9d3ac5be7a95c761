package com.alsazo.app.vpn

import android.util.Log
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.OverrideOptions

/*
 * What the tunnel service asks of its native sink (the ServiceReference that sing-box's command
 * handler reports to): starting the runtime for a request, cleaning up after a failed start, and
 * applying a refreshed server config to the running runtime.
 */

internal suspend fun ServiceReference.startRuntime(
    request: SingBoxStartRequest,
    generation: Long,
    identity: RuntimeIdentity,
) = startTunnel(tunnelService, request, generation, identity)

internal suspend fun ServiceReference.startupFailed(
    error: Exception,
    request: SingBoxStartRequest,
    generation: Long,
    identity: RuntimeIdentity,
) = handleTunnelFailure(tunnelService, error, request, generation, identity)

/**
 * Reloads sing-box with a config from the catalog when it differs from the running one, keeping
 * the request's package lists, while this generation of the attempt is the live runtime. A config
 * that fails the check or a failed reload leaves the running config as it is; the catalog loop
 * tries again on its next tick.
 */
internal fun ServiceReference.applyCatalogConfig(
    request: SingBoxStartRequest,
    generation: Long,
    config: String,
) {
    val service = tunnelService
    val running = service.activeRequest ?: return
    if (running.attemptId != request.attemptId || running.config == config) return
    val authority = service.authority
    val live = synchronized(authority.lock) {
        authority.phase == ConnectionPhase.LIVE &&
            authority.attemptId == request.attemptId &&
            authority.generation == generation
    }
    if (!live || service.closing.get()) return
    val server = service.commandServer ?: return
    try {
        Libbox.checkConfig(config)
        val options = OverrideOptions()
        if (request.includePackages.isNotEmpty()) {
            options.includePackage = BoxStringIterator(request.includePackages.iterator())
        }
        if (request.excludePackages.isNotEmpty()) {
            options.excludePackage = BoxStringIterator(request.excludePackages.iterator())
        }
        // closing holds only for the reload, so the stop that sing-box reports while it swaps
        // configs is not taken for the end of the tunnel.
        service.closing.set(true)
        try {
            server.startOrReloadService(config, options)
        } finally {
            // A stop committed during the reload keeps closing set.
            if (synchronized(authority.lock) { authority.phase == ConnectionPhase.LIVE && authority.generation == generation }) {
                service.closing.set(false)
            }
        }
        // Bit 2 keeps the running request's deadline; the config is the new one.
        service.activeRequest = SingBoxStartRequest.`copy$default`(running, 0L, config, 2)
    } catch (error: Exception) {
        Log.w("SingBoxTunnelService", "Catalog config was not applied: ${error.javaClass.simpleName}")
    }
}
