package com.alsazo.app.vpn

import com.alsazo.app.data.model.VpnState
import com.google.android.gms.internal.ads.g1_2

/**
 * The current attempt's published status (the controller's state, error message and detail),
 * as the tunnel service moves it on. Every update reads the published status, applies one
 * transition and publishes the result while holding the attempt gate's lock, so an update for an
 * attempt that is no longer current changes nothing.
 */
class AttemptRegistry(private val gate: g1_2) {

    /** Applies transition only while attemptId is current; returns whether it did. */
    fun updateIfCurrent(attemptId: Long, transition: (AttemptStatus) -> AttemptStatus): Boolean =
        synchronized(gate) {
            if (gate.a != attemptId) {
                false
            } else {
                publish(transition(published(gate.a)))
                true
            }
        }

    /** Applies transition to whatever attempt is current; returns that attempt's id. */
    fun updateCurrent(transition: (AttemptStatus) -> AttemptStatus): Long =
        synchronized(gate) {
            publish(transition(published(gate.a)))
            gate.a
        }

    private fun published(attemptId: Long): AttemptStatus =
        AttemptStatus(
            attemptId,
            VpnController.state.value,
            VpnController.errorMessage.value,
            VpnController.detail.value
        )

    private fun publish(status: AttemptStatus) {
        // The message and detail go out before the state, so observers never see the new state
        // next to an old message.
        VpnController.errorMessage.value = status.message
        VpnController.detail.value = status.detail
        VpnController.state.value = status.state
    }
}

/** One attempt's published status and the transitions the tunnel service applies to it. */
data class AttemptStatus(
    val attemptId: Long,
    val state: VpnState,
    val message: String?,
    val detail: String?,
) {
    /** The tunnel is being started for serverId; an earlier message is cleared. */
    fun starting(serverId: String): AttemptStatus =
        copy(state = VpnState.CONNECTING, message = null, detail = serverId)

    /** The tunnel reached the internet through serverId; an earlier message is cleared. */
    fun connected(serverId: String): AttemptStatus =
        copy(state = VpnState.CONNECTED, message = null, detail = serverId)

    /** The native runtime is closed but the tun is kept, so traffic is held until the user restores it. */
    fun paused(serverId: String): AttemptStatus =
        copy(
            state = VpnState.PROTECTED,
            message = "VPN connection was lost. Internet is paused. Tap Restore internet to disconnect.",
            detail = serverId
        )

    /** Nothing runs any more. */
    fun idle(): AttemptStatus = copy(state = VpnState.DISCONNECTED, message = null, detail = null)

    /**
     * The runtime of attemptId stopped: an active state (connecting, connected or paused) moves to
     * DISCONNECTING until the teardown finishes; any other state, or another attempt, stays.
     */
    fun stopped(attemptId: Long): AttemptStatus =
        if (attemptId == this.attemptId &&
            (state == VpnState.CONNECTING || state == VpnState.CONNECTED || state == VpnState.PROTECTED)
        ) {
            copy(state = VpnState.DISCONNECTING)
        } else {
            this
        }

    /** Android took the VPN away (the user, or another VPN app). */
    fun revoked(): AttemptStatus =
        copy(state = VpnState.ERROR, message = "VPN permission was revoked by Android.", detail = null)
}
