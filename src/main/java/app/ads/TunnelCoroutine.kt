/*
 * Wraps several unrelated suspend jobs in one callable whose integer variant, fixed by the chosen
 * constructor, selects the body run on each invoke. Variant 1 applies a restore intent to a tunnel
 * service and then stops its tunnel. Variant 2 ticks a free-time countdown and acts when it
 * reaches zero. Variant 3 optionally starts a free session before connecting. Any other variant
 * repeats an action until its scope ends. The same four fields mean different things per variant,
 * so each constructor's argument order decides what each body later casts them to.
 */
package app.ads

import com.alsazo.app.data.model.VpnState
import com.alsazo.app.vpn.PendingDeadlineTask
import com.alsazo.app.vpn.SingBoxTunnelService
import com.alsazo.app.vpn.RestoreIntentHelper
import com.alsazo.app.vpn.VpnController as VpnSession
import home.FreeExpiryAction
import app.home.HomeUiState
import app.home.copy
import home.HomeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import util.secondsLeftUntil

/**
 * Fields are untyped and reused per variant, so a mismatched variant and field contents only fails
 * at the cast inside the chosen body.
 */
class TunnelCoroutine private constructor(
    private val variant: Int,
    private val target: Any?,
    private val timestamp: Long,
    private val argument: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Here timestamp carries the connect request number that connectFreeSession compares with
     * model.connectGeneration.
     */
    constructor(timestamp: Long, model: HomeViewModel, state: HomeUiState) : this(3, model, timestamp, state)

    /**
     * Here timestamp is the pause in milliseconds between action calls.
     */
    constructor(action: () -> Unit, intervalMillis: Long) : this(4, null, intervalMillis, action)

    constructor(service: SingBoxTunnelService, timestamp: Long, timeRef: Ref.LongRef) :
        this(1, service, timestamp, timeRef)

    /**
     * Leaves target null and timestamp 0, so it only fits bodies that read argument alone, such as
     * variant 2, which expects the HomeViewModel here.
     */
    constructor(argument: Any?, variant: Int) : this(variant, null, 0L, argument)

    override suspend fun invoke(input: Any?) {
        // Every variant other than 0 to 3 falls through to periodicLoop, which requires input to
        // be a CoroutineScope.
        when (variant) {
            // Variant 0 is the ad SDK's transaction event: its body stands in
            // TunnelCoroutineAdVariant, which is not built.
            0 -> throw IllegalStateException("TunnelCoroutine variant 0 is not built")
            1 -> singBoxTunnel()
            2 -> watchFreeTime(input as String?)
            3 -> connectFreeSession()
            else -> periodicLoop(input as CoroutineScope)
        }
    }

    private suspend fun singBoxTunnel() {
        val service = target as SingBoxTunnelService
        val timeRef = argument as Ref.LongRef
        // timeRef.element is read separately for each call, so a change between the two calls
        // would reach only the second.
        RestoreIntentHelper.applyRestoreIntent(service, service.preferences, timestamp, false, timeRef.element)
        service.stopTunnel(true, true, timestamp, timeRef.element)
    }

    // Counts the free time down every second; once it runs out on a live free session, asks the server and acts on the answer.
    private suspend fun watchFreeTime(freeUntil: String?) {
        val model = argument as HomeViewModel
        while (true) {
            // The remaining time is recomputed from freeUntil on every pass instead of being
            // decremented.
            val secondsLeft = secondsLeftUntil(freeUntil)
            model.uiState.value = model.uiState.value.copy(freeSecondsLeft = secondsLeft)
            val state = model.uiState.value
            if (secondsLeft == 0L && state.isFree && freeUntil != null) {
                val vpnState = state.vpnState
                if (vpnState == VpnState.CONNECTED || vpnState == VpnState.PROTECTED) {
                    val counter = VpnSession.attemptGate
                    // Snapshot taken before the server call, so the check after it can tell if
                    // another session began meanwhile.
                    val sessionId = synchronized(counter) { counter.a }
                    val result = model.freeTier.getFreeSession()

                    val current = model.uiState.value
                    val failed = result.isFailure
                    val remaining = secondsLeftUntil(result.getOrNull()?.freeUntil)
                    val freeMode = current.isFree
                    val counterAfter = VpnSession.attemptGate
                    val sessionAfter = synchronized(counterAfter) { counterAfter.a }
                    val stateAfter = VpnSession.state.value
                    // Order matters: a changed session, non-free mode or a dropped connection all
                    // give NONE before failure is looked at. For example, a failed call while
                    // still CONNECTED on the same session gives RETRY_LATER, but the same failure
                    // after disconnecting gives NONE.
                    val action = when {
                        sessionAfter != sessionId -> FreeExpiryAction.NONE
                        !freeMode -> FreeExpiryAction.NONE
                        stateAfter != VpnState.CONNECTED && stateAfter != VpnState.PROTECTED -> FreeExpiryAction.NONE
                        failed -> FreeExpiryAction.RETRY_LATER
                        remaining > 0L -> FreeExpiryAction.NONE
                        stateAfter == VpnState.PROTECTED -> FreeExpiryAction.NOTIFY_PROTECTED
                        else -> FreeExpiryAction.STOP_FORWARDING
                    }

                    when (action) {
                        // Also reached when the server granted more time; the watcher ends either
                        // way.
                        FreeExpiryAction.NONE -> return
                        FreeExpiryAction.RETRY_LATER -> {
                            delay(30000L)
                            // Skips the one-second pause; secondsLeft is recomputed, and if still
                            // zero the server is asked again.
                            continue
                        }
                        FreeExpiryAction.STOP_FORWARDING -> {
                            val stopped = model.vpnManager.stopTunnel(true, PendingDeadlineTask(1, sessionId) as () -> Long?)
                            // When the stop fails, the paused-internet message only appears if
                            // this session is still current and protected.
                            if (!stopped) {
                                if (VpnSession.isCurrent(sessionId) && VpnSession.state.value == VpnState.PROTECTED) {
                                    model.showMessage(
                                        "Your free hours are up. Internet stays paused for your safety. Watch a short video for +2 hours, upgrade, or tap Restore internet."
                                    )
                                }
                            } else {
                                model.handleDisconnect("freeExpired")
                                model.showMessage(
                                    "Your 4 free hours are up. Watch a short video for +2 hours, or reconnect to start 4 new free hours."
                                )
                            }
                            return
                        }
                        FreeExpiryAction.NOTIFY_PROTECTED -> {
                            model.showMessage(
                                "Your free hours are up. Internet stays paused for your safety. Watch a short video for +2 hours, upgrade, or tap Restore internet."
                            )
                            return
                        }
                    }
                }
            }
            // Zero seconds that did not qualify for expiry handling, for example with no freeUntil
            // or no live tunnel, also end the loop.
            if (secondsLeft == 0L) {
                return
            }
            delay(1000L)
        }
    }

    // Starts a free session first when needed, then connects unless a newer connect request has replaced this one.
    private suspend fun connectFreeSession() {
        val requestId = timestamp
        val model = target as HomeViewModel
        val uiState = model.uiState
        // The generation match shows no newer connect request has replaced this one; only free
        // users start a session.
        if (requestId == model.connectGeneration && uiState.value.isFree) {
            val result = model.freeTier.startFreeSession()
            if (result.isFailure || secondsLeftUntil(result.getOrNull()?.freeUntil) == 0L) {
                model.resetConnection()
                val message = result.exceptionOrNull()?.message
                    ?: "Free session unavailable. Try again in a minute."
                uiState.value = uiState.value.copy(errorMessage = message)
                return
            }
        }
        // Checked again because startFreeSession suspends and a newer request may have arrived
        // while it ran.
        if (requestId != model.connectGeneration) {
            return
        }
        val state = argument as HomeUiState
        // Connects with the protocol and server from the state captured at construction, not the
        // current uiState.
        model.vpnManager.connect(state.protocol, state.selectedServer?.id, false, null)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun periodicLoop(scope: CoroutineScope) {
        val action = argument as () -> Unit
        delay(0L)
        // The action runs before each wait, so with an interval of 5000 it fires at about 0, 5 and
        // 10 seconds until the scope is cancelled.
        while (scope.isActive) {
            action()
            delay(timestamp)
        }
    }
}
