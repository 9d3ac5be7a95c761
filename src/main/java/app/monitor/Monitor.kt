package app.monitor

import app.vpn.control.VpnSessionManager
import kotlinx.coroutines.CoroutineScope

/** One of the state holder's monitors: where it runs, what it watches with, and where its states go. */
class Monitor(@JvmField val scope: CoroutineScope, @JvmField val deps: Any, @JvmField val eventProcessor: VpnSessionManager)
