package com.alsazo.app.vpn

/**
 * Applies the unverified restore intent for [requestId]; both kinds do the same.
 */
internal class TunnelPreparer(
    private val kind: Int,
    private val tunnel: VpnManager,
    private val requestId: Long,
) {
    /**
     * The kind has no effect: every instance applies the same unverified restore intent.
     */
    suspend fun run() =
        RestoreIntentHelper.applyUnverifiedRestoreIntent(tunnel.context, tunnel.prefs, requestId)
}
