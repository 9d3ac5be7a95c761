/*
 * Adapts each flow value to one of six behaviours chosen by kind: back-gesture progress tracking,
 * home-screen ad event handling, a visibility flag driven by a transition predicate, drop-while
 * forwarding, counted forwarding with an abort, and emitting into a downstream collector in
 * another context. The secondary constructors fix kind and place their arguments into first,
 * second and third. Each branch of emit then casts those fields back to the types its constructor
 * stored. The only state carried between emissions lives in the objects those fields point to,
 * such as the Ref holders, which keep their values across every call to the same collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cleanup

import android.os.SystemClock
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads4.RewardedShowListener
import app.common.CallbackLambda
import app.home.CloseScreen
import app.home.HomeEvent
import app.home.HomeViewModel
import app.home.LoadAndShowAd
import app.home.OfferwallShown
import app.home.ShowAd
import com.alsazo.app.MainActivity
import com.alsazo.app.vpn.VpnActionRunner
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * A [FlowCollector] shared by several call sites; [kind] selects what is done
 * with each value and how [first], [second] and [third] are used.
 */
class MultiStepCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Stores matched, downstream and predicate as first, second and third with kind 3, so the
     * BooleanRef is the only state carried from one emission to the next.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(matched, downstream, predicate, 3)

    /**
     * Puts the predicate first and the running flag second, unlike the parameter order, with kind
     * 2; emit reads them back in that stored layout.
     */
    constructor(
        running: MutableState<Boolean>,
        transition: Transition<*>,
        predicate: State<(Any?, Any?) -> Boolean>,
    ) : this(predicate, running, transition, 2)

    /**
     * Kind 5 falls to the else branch: first holds the target context, second the thread context
     * element count computed once here, and third the wrapper that emits downstream.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(context, threadContextElements(context), emitInto(downstream), 5)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Back gesture progress is followed only while there is an entry to go back to
                val backEvent = value as BackEventCompat
                // With a list of one entry nothing is written, so a gesture on the last entry
                // neither raises the flag nor moves the progress.
                if ((first as State<List<*>>).value.size > 1) {
                    (second as MutableState<Boolean>).value = true
                    (third as MutableFloatState).floatValue = backEvent.progress
                }
            }
            1 -> {
                // Home screen ad events
                val event = value as HomeEvent
                // An event not matched by any of these branches is ignored.
                when (event) {
                    ShowAd -> (first as HomeViewModel).adsManager.showRewardedAd(second as MainActivity)
                    LoadAndShowAd -> {
                        val adsManager = (first as HomeViewModel).adsManager
                        val activity = second as MainActivity
                        // When the ads manager is not initialized, a load-and-show request does
                        // nothing at all.
                        if (adsManager.isInitialized) {
                            if (adsManager.rewardedAd != null) {
                                adsManager.showRewardedAd(activity)
                            } else {
                                // The activity is held only weakly, and the deadline is 15000 ms
                                // after the current elapsed realtime. Both counters are reset
                                // before initializeUnity or waitForAd runs, so each request starts
                                // counting from zero.
                                adsManager.activityRef = WeakReference(activity)
                                adsManager.showDeadline = SystemClock.elapsedRealtime() + 15000L
                                adsManager.pollCount = 0
                                adsManager.retryCount = 0
                                if (!adsManager.unityReady.value) {
                                    adsManager.initializeUnity()
                                } else {
                                    // A load is started only when no placement is loaded yet;
                                    // waitForAd runs in both cases.
                                    if (adsManager.loadedPlacementId == null) {
                                        adsManager.loadUnityAd()
                                    }
                                    adsManager.waitForAd()
                                }
                            }
                        }
                    }
                    CloseScreen -> (third as () -> Unit).invoke()
                    is OfferwallShown -> {
                        val viewModel = first as HomeViewModel
                        val adsManager = viewModel.adsManager
                        val activity = second as MainActivity
                        val runner = VpnActionRunner(viewModel, 2, event)
                        val callback = CallbackLambda(17)
                        val placementId = adsManager.loadedPlacementId
                        // All three conditions must hold: a placement is loaded, no show is in
                        // progress and the activity is not finishing. Otherwise a fresh load is
                        // requested instead of showing.
                        if (placementId != null && !adsManager.isShowing && !activity.isFinishing) {
                            // The placement and the loaded flag are cleared, and isShowing is set,
                            // before UnityAds.show. Another OfferwallShown arriving in the
                            // meantime fails the isShowing check and loads instead of showing the
                            // same placement again.
                            adsManager.loadedPlacementId = null
                            adsManager.adLoaded.value = false
                            adsManager.isShowing = true
                            UnityAds.show(
                                activity,
                                placementId,
                                UnityAdsShowOptions(),
                                RewardedShowListener(adsManager, runner, callback),
                            )
                        } else {
                            adsManager.loadUnityAd()
                        }
                    }
                }
            }
            2 -> {
                // Hiding always clears the flag. Showing sets it to the predicate's verdict on the
                // transition's current and target states; for example, it becomes false when the
                // predicate rejects that pair.
                val visible = value as Boolean
                val transition = third as Transition<Any?>
                (second as MutableState<Boolean>).value =
                    if (visible) {
                        (first as State<(Any?, Any?) -> Boolean>).value
                            .invoke(transition.currentState, transition.targetState)
                    } else {
                        false
                    }
            }
            3 -> {
                // Values are dropped until the predicate first fails, then all pass through
                val matched = first as Ref.BooleanRef
                val downstream = second as FlowCollector<Any?>
                // Once matched is set, the predicate is not called again. A value after the first
                // failure is forwarded even if the predicate would accept it.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            4 -> {
                val consumed = first as Ref.IntRef
                val downstream = second as FlowCollector<Any?>
                // The count is raised before the test, so a value goes downstream only while the
                // raised count is still below one. Otherwise emitAbort is called with third; for
                // example, a count starting at 0 becomes 1 and takes the emitAbort path.
                if (++consumed.element < 1) {
                    downstream.emit(value)
                } else {
                    downstream.emitAbort(value, third!!)
                }
            }
            else -> {
                // Emits in the downstream context without dispatching
                withContextUndispatched(
                    first as CoroutineContext,
                    value,
                    second!!,
                    third as suspend (Any?) -> Unit,
                )
            }
        }
    }

    private companion object {
        /**
         * Wraps downstream.emit in a suspend lambda so it can be passed as the block that
         * withContextUndispatched runs.
         */
        fun emitInto(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
