package app.rpc.unixserver

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.VpnState2

/**
 * The VPN process's published state. The store merges each state that the service reports into
 * the versioned snapshot that clients see (the service's epoch, the operation's id as session id,
 * the disconnect reason); the IPC runtime installs the listener that pushes each merged state to
 * the events clients.
 */
class VpnStateHub(initialState: VpnState2, startedAtEpoch: Long, timeProvider: () -> Long) {
    /** Guards listener and lastState together, so no state is missed while a listener is installed. */
    val lock = Any()
    val store = Store(initialState, startedAtEpoch, timeProvider())

    @Volatile
    var listener: ((VpnState2) -> Unit)? = null

    @Volatile
    var lastState: VpnState2? = null

    val currentState: VpnState2
        get() = lastState ?: store.snapshot()

    fun getState(): VpnState2 = currentState

    class Store(initialState: VpnState2, private val epoch: Long, startedAt: Long) {
        /** BaseVpnService and the engine take it to write label and disconnectReason. */
        val lock = Any()

        /** The running operation's id, "default" when none was given. */
        var label: String = "default"
        var disconnectReason: Any? = null
        private var current: VpnState2 = initialState.withVersion(initialState.state, startedAt, null, 0L, epoch, null)

        fun snapshot(): VpnState2 = synchronized(lock) { current }

        /**
         * Returns the new published state, or null when the reported state changes nothing that a
         * client sees. Every published state gets the next version.
         */
        fun merge(next: VpnState2): VpnState2? = synchronized(lock) {
            val reason = if (next.state == ConnectionState.DISCONNECTED) disconnectReason?.toString() else null
            val previous = current
            val unchanged = previous.state == next.state && previous.sessionId == label &&
                previous.alwaysOn == next.alwaysOn && previous.lockdownEnabled == next.lockdownEnabled &&
                previous.startedBySystem == next.startedBySystem && previous.alwaysOnAllowed == next.alwaysOnAllowed &&
                previous.startBlockedReason == next.startBlockedReason && previous.disconnectReason == reason
            if (unchanged) {
                null
            } else {
                val sinceMs = if (previous.state == next.state) previous.sinceMs else next.sinceMs
                next.withVersion(next.state, sinceMs, label, previous.version + 1, epoch, reason).also { current = it }
            }
        }
    }
}

/** The state as the engine first publishes it, before the store gives it a time and an epoch. */
fun ConnectionState.toStatus(): VpnState2 = VpnState2(this, 0L, null, 0L, 0L, null, null, false, false, null, null)

private fun VpnState2.withVersion(state: ConnectionState, sinceMs: Long, sessionId: String?, version: Long, epoch: Long, reason: String?) =
    VpnState2(state, sinceMs, sessionId, version, epoch, alwaysOn, lockdownEnabled, startedBySystem, alwaysOnAllowed, startBlockedReason, reason)
