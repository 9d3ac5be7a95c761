package app.tunnel

import com.alsazo.app.data.model.VpnState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Watches the connecting phase of the engine.
 *
 * Polls every 250 ms while the state is [VpnState.CONNECTING]. As soon as
 * a VPN transport is detected ([OpenVpnEngine.hasVpnTransport]), the
 * connected-state transition is run on the main thread and the watcher
 * ends. The watcher also ends when the connecting timestamp is cleared,
 * the state leaves [VpnState.CONNECTING], or 15 s have passed since the
 * connection attempt started.
 *
 * @param relay The active [OpenVpnEngine] to check transport
 *   capabilities against.
 */
internal suspend fun connectingWatcher(relay: OpenVpnEngine) {
    while (true) {
        val since = relay.connectingSince
        // A connectingSince of 0 means no attempt is in progress, so the watcher exits without
        // making any transition.
        if (since == 0L || relay.mutableState.value != VpnState.CONNECTING) return

        val elapsed = System.currentTimeMillis() - since
        // Gives up after 15 s without changing state. This watcher never marks the attempt as
        // failed itself.
        if (elapsed >= 15000L) return

        if (relay.hasVpnTransport()) {
            // Tunnel is live — run the transition to CONNECTED on the main thread.
            withContext(Dispatchers.Main.immediate, ConnectedStateCoroutine(relay, null) as suspend CoroutineScope.() -> Unit)
            return
        }

        delay(250)
    }
}
