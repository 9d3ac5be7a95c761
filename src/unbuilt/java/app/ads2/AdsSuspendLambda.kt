/*
 * Runs one of five coroutine bodies, chosen by caseIndex, which is fixed by whichever constructor
 * built the instance. Each constructor parks its captures in shared slot fields. create copies
 * those slots into a fresh instance and, for cases 0, 3 and 4, also stores the receiver argument.
 * invoke then calls invokeSuspend on that copy, which sets label and starts the chosen body with
 * the instance itself as completion. The bodies re-emit a block's value when snapshot state it
 * read changes, report a module init failure under a per-listener lock, wire up an ad's container,
 * bridge and player, run an ad show flow, and emit the animator duration scale on each settings
 * signal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ads2

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import com.google.android.gms.internal.measurement.a4_2
import com.unity3d.ads.UnityAdsInitModuleListener
import com.unity3d.ads.UnityAdsShowOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ad.webview.o2_2

class AdsSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Stays 0 until invokeSuspend starts the body and is then 1, so any later invokeSuspend call
     * is taken as the body's completion rather than a fresh start.
     */
    var label = 0
    /**
     * 0 is the snapshot flow, 1 the init failure report, 2 the ad load wiring, 3 the show flow and
     * 4 the settings flow; it never changes after construction.
     */
    val caseIndex: Int
    /**
     * The meaning of each saved slot depends on the case: savedB is the listener in case 1 but the
     * flow collector in case 0, and savedA holds the collector in cases 3 and 4.
     */
    var savedX: Any? = null
    var savedY: Any? = null
    var savedZ: Any? = null
    var savedB: Any? = null
    /**
     * The one capture every case has; as a val it can only be set by a constructor, so create must
     * pass it through one.
     */
    val capturedC: Any?
    var savedW: Any? = null
    var savedA: Any? = null

    constructor(a: va.k_2, listener: UnityAdsInitModuleListener, message: String, cont: Continuation<Any?>?) : super(2, cont) {
        caseIndex = 1; savedA = a; savedB = listener; capturedC = message
    }
    constructor(x1: ContentResolver, x2: Uri, x3: a4_2, x4: sd.e_2, service: Context, cont: Continuation<Any?>?) : super(2, cont) {
        caseIndex = 4; savedX = x1; savedY = x2; savedZ = x3; savedB = x4; capturedC = service
    }
    constructor(a: sa.a_2, id: o2_2, ctx: UnityAdsShowOptions?, cont: Continuation<Any?>?) : super(2, cont) {
        caseIndex = 3; savedZ = a; savedB = id; capturedC = ctx
    }
    constructor(a: sa.a_2, builder: CoroutineScope, showFn: va.b2_2, listener: Ref.ObjectRef<Any?>, factory: Ref.ObjectRef<Any?>, a2: sa.f_2, cont: Continuation<Any?>?) : super(2, cont) {
        caseIndex = 2; savedW = a; savedX = builder; savedY = showFn; savedZ = listener; savedB = factory; capturedC = a2
    }
    /**
     * The collector receiver is not known here; create fills savedB with it.
     */
    constructor(block: () -> Any?, cont: Continuation<Any?>?) : super(2, cont) {
        caseIndex = 0; capturedC = block
    }

    /**
     * Builds a new instance from the stored captures, because invoke must never run a body on the
     * instance that holds the originals.
     */
    override fun create(any: Any?, c: Continuation<*>): Continuation<Unit> {
        val cc = c as Continuation<Any?>
        return when (caseIndex) {
            // Case 0 reads its collector from savedB, so the receiver is placed there.
            0 -> {
                val l = AdsSuspendLambda(capturedC as () -> Any?, cc)
                l.savedB = any; l
            }
            // Cases 1 and 2 ignore the CoroutineScope receiver; case 2 uses the scope captured in
            // savedX instead.
            1 -> AdsSuspendLambda(savedA as va.k_2, savedB as UnityAdsInitModuleListener, capturedC as String, cc)
            2 -> AdsSuspendLambda(savedW as sa.a_2, savedX as CoroutineScope, savedY as va.b2_2, savedZ as Ref.ObjectRef<Any?>, savedB as Ref.ObjectRef<Any?>, capturedC as sa.f_2, cc)
            // Cases 3 and 4 read their collector from savedA.
            3 -> {
                val l = AdsSuspendLambda(savedZ as sa.a_2, savedB as o2_2, capturedC as UnityAdsShowOptions?, cc)
                l.savedA = any; l
            }
            else -> {
                val l = AdsSuspendLambda(savedX as ContentResolver, savedY as Uri, savedZ as a4_2, savedB as sd.e_2, capturedC as Context, cc)
                l.savedA = any; l
            }
        }
    }

    /**
     * The receiver is a FlowCollector in cases 0, 3 and 4 and a CoroutineScope in cases 1 and 2.
     */
    override fun invoke(any: Any?, c: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (create(any as FlowCollector<*>, c as Continuation<*>) as AdsSuspendLambda).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            1 -> return (create(any as CoroutineScope, c as Continuation<*>) as AdsSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> return (create(any as CoroutineScope, c as Continuation<*>) as AdsSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> return (create(any as FlowCollector<*>, c as Continuation<*>) as AdsSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(any as FlowCollector<*>, c as Continuation<*>) as AdsSuspendLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // resumed after the body below suspended and then finished: its outcome is the result
        if (label != 0) return result.getOrThrow()
        // Rethrows a failure passed in before anything starts.
        result.getOrThrow()
        // Must be set before the body starts, so the body's completion, resumed through this same
        // method, hits the label check and returns its outcome.
        label = 1
        val body: suspend () -> Any? = when (caseIndex) {
            0 -> {
                val collector = savedB as FlowCollector<Any?>
                val block = capturedC as () -> Any?
                suspend {
                    // Collects every state object read while the block runs; only changes to these
                    // trigger a rerun.
                    val readSet = MutableScatterSet<Any>()
                    val readObserver: (Any) -> Unit = { readSet.add(it) }
                    // Unlimited capacity, so trySend from the apply observer never fails for lack
                    // of space.
                    val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
                    // Registered before the first run, so changes applied while that run is in
                    // progress still queue a batch.
                    val applyObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
                        appliedChanges.trySend(changed)
                    }
                    try {
                        // A read-only snapshot routes each read to readObserver; dispose runs in
                        // finally even when the block throws.
                        var lastValue = Snapshot.takeSnapshot(readObserver).run {
                            try {
                                enter(block)
                            } finally {
                                dispose()
                            }
                        }
                        // The first value is always emitted, with no comparison.
                        collector.emit(lastValue)
                        while (true) {
                            var found = false
                            // Suspends until at least one batch has been applied.
                            var changed = appliedChanges.receive()
                            // drain every applied batch, noting whether one touched a value the block read
                            while (true) {
                                if (!found) {
                                    val batch = changed
                                    found = readSet.any { batch.contains(it) }
                                }
                                // tryReceive yields null once the channel is empty, ending the
                                // drain; once found is true the remaining batches are dropped
                                // unchecked.
                                changed = appliedChanges.tryReceive().getOrNull() ?: break
                            }
                            if (found) {
                                // Cleared so the rerun records a fresh read set; state the block
                                // stops reading no longer triggers it.
                                readSet.clear()
                                val newValue = Snapshot.takeSnapshot(readObserver).run {
                                    try {
                                        enter(block)
                                    } finally {
                                        dispose()
                                    }
                                }
                                // Only values that differ by equals are emitted: if state s the
                                // block reads goes from 1 to 2, 2 is emitted; a change to a state
                                // it never read causes no rerun at all.
                                if (newValue != lastValue) {
                                    collector.emit(newValue)
                                    lastValue = newValue
                                }
                            }
                        }
                    } finally {
                        // Runs on cancellation or a failing emit, so the apply observer does not
                        // outlive the flow.
                        applyObserverHandle.dispose()
                    }
                }
            }
            1 -> {
                val b = savedB as UnityAdsInitModuleListener
                val a = savedA as va.k_2
                val msg = capturedC as String
                suspend {
                    // one lock per listener, created on first use
                    val lock = a.g.getOrPut(b) { Mutex() } as Mutex
                    lock.withLock {
                        // runCatching keeps a throwing listener from stopping the diagnostic; a
                        // failing moduleName falls back to "unknown".
                        runCatching { b.onFailure(msg, 1) }
                        val moduleName = runCatching { b.moduleName() }.getOrElse { "unknown" }
                        va.k_2.c(a, rc.c1_2.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE, moduleName, null, msg, 4)
                    }
                    Unit
                }
            }
            2 -> {
                val loadParams = capturedC as sa.f_2
                val scope = savedX as CoroutineScope
                val showFn = savedY as va.b2_2
                val ad = savedW as sa.a_2
                suspend {
                    ad.a = qd.a0_2.z(scope, sa.q_2(ad.b))
                    val setup = showFn.a_3
                    // The container is stored in the savedZ ref before the bridge is requested, so
                    // a holder of that ref sees it even if a later step fails.
                    val container = suspendCoroutineUninterceptedOrReturn<Any?> {
                        qd.a0_2.I(setup.d, a0.q0_2(setup, ma.w_2(setup.b, setup.f), scope, ad, null, 2), it)
                    } as ma.n2_2
                    (savedZ as Ref.ObjectRef<Any?>).element = container
                    val bridge = suspendCoroutineUninterceptedOrReturn<Any?> {
                        showFn.b.a(container, scope, it)
                    } as ma.m0_2
                    // The player is built from the bridge, container and ad, then published
                    // through the savedB ref and ad.g.
                    val adPlayer = showFn.c.a(bridge, container, ad, ad.k)
                    (savedB as Ref.ObjectRef<Any?>).element = adPlayer
                    ad.g = adPlayer
                    // Set on the bridge before the load call on the next line uses loadParams.a.
                    bridge.h = showFn.d.a(loadParams.b, loadParams.d, loadParams.c, ad)
                    suspendCoroutineUninterceptedOrReturn<Any?> { (container as ma.g0).e(loadParams.a, it) }
                    suspendCoroutineUninterceptedOrReturn<Any?> { td.w0_2.s(adPlayer.g(), it) }
                }
            }
            3 -> {
                val showUseCase = savedB as o2_2
                val adObject = savedZ as sa.a_2
                val options = capturedC as UnityAdsShowOptions?
                val collector = savedA as FlowCollector<Any?>
                suspend {
                    val opportunityId = adObject.b
                    // An empty opportunityId fails here, before any lookup or diagnostic.
                    if (opportunityId.isEmpty()) {
                        throw IllegalArgumentException("No opportunityId")
                    }
                    // A missing stored ad throws rather than producing a null.
                    val storedAd = showUseCase.a.c(opportunityId)
                        ?: throw IllegalStateException("No ad associated with opportunityId")
                    // The show configuration is forwarded only when both the options and their
                    // showConfiguration are non-null.
                    if (options != null) {
                        val showConfiguration = options.showConfiguration
                        if (showConfiguration != null) {
                            showUseCase.d.a(showConfiguration.b, "show", adObject)
                        }
                    }
                    // Sent before the player check, so a show start is reported even when the
                    // stored ad has no player and the next line throws.
                    pe.b_2.z(showUseCase.c, rc.c1_2.DIAGNOSTIC_EVENT_TYPE_NATIVE_SHOW_STARTED_AD_VIEWER, null, null,
                        null, adObject, null, null, null, 238)
                    val adPlayer = storedAd.g ?: throw IllegalStateException("No adPlayer associated with ad")
                    val stateFlow = (adPlayer.c() as ma.g0).j
                    val stateEvents = m3.p_2(ma.a2_2(stateFlow, 9), 13)
                    // The same fullscreen flag is handed to both the start handler and the
                    // completion handler.
                    val isFullscreen = storedAd.k == rc.v0_2.DIAGNOSTIC_AD_TYPE_FULLSCREEN
                    val showEvents = td.w0_2.q(adPlayer.e(), stateEvents)
                    val onStart = td.q_2(va.k2_2(adPlayer, storedAd, showUseCase, adObject, isFullscreen, options, null), showEvents)
                    val onDone = td.o_2(onStart, va.l2_2(isFullscreen, showUseCase, adObject, opportunityId, null))
                    val showFlow = m3.p_2(q.g1_2(onDone, ra.c_2(3, null, 1), null))
                    // Suspends until showFlow completes, with every value going through the
                    // wrapper around the collector.
                    suspendCoroutineUninterceptedOrReturn<Any?> { showFlow.collect(ma.d1_2(collector, 21), it) }
                    Unit
                }
            }
            else -> {
                val observer = savedZ as a4_2
                val resolver = savedX as ContentResolver
                val collector = savedA as FlowCollector<Any?>
                suspend {
                    // Registered before the loop and unregistered in finally, so cancellation or a
                    // failing emit also removes the observer.
                    resolver.registerContentObserver(savedY as Uri, false, observer)
                    try {
                        val iterator = sd.b_2(savedB as sd.e_2)
                        // one signal per settings change; re-read the scale each time
                        while (suspendCoroutineUninterceptedOrReturn<Any?> { iterator.b(it) } as Boolean) {
                            iterator.c()
                            // Falls back to 1.0F when the setting is absent; a stored 0.5 is
                            // emitted as 0.5.
                            val scale = Settings.Global.getFloat((capturedC as Context).getContentResolver(), "animator_duration_scale", 1.0F)
                            collector.emit(scale)
                        }
                    } finally {
                        resolver.unregisterContentObserver(observer)
                    }
                    Unit
                }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(this)
    }
}
