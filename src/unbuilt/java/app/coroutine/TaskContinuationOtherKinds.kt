/*
 * Runs one short coroutine step at a time for each receiver type, with one private method per case
 * sharing the same two fields: the receiver each case casts to its own type, and the mutable label
 * that records where to resume. Each method follows the same pattern. Label 0 unwraps the incoming
 * result, sets label to 1 and starts one suspending call. If that call returns
 * COROUTINE_SUSPENDED, the method returns the marker, and a later call with label 1 unwraps the
 * value it resumed with. Any other label throws. Label must be set before the call, so that a
 * resume lands in step 1 instead of re-running step 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import ad.webview.DiagnosticEventSender
import ad.webview.InitStateProvider
import ad.webview.SdkInitContext
import ad.webview.SessionAccessor
import ad.webview.SessionHolder
import ad.webview.TokenCounter
import ads.events.DiagnosticEventType
import ads.model.HeaderBiddingTokenResult
import ads.support.InitState
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import app.billing2.BillingIntegration
import app.billing2.OptimisticInit
import app.billing2.PlacementSlot
import app.collect.IndexedCollector
import app.cronet.ResumeAction
import app.display.AdViewHolder
import app.display.AdWebBridge
import ad.webview.BannerState
import app.display.CombinedFlow
import app.display.DisplayRecovery
import app.display.LazyDependency
import app.display.TransformedFlow
import app.flow.AuthManager
import app.flow.MappedFlow
import app.flow.VpnStatusLambda
import app.settings.ProtocolStateCombiner
import app.settings.ServiceRefreshController
import app.settings.StringPairCombiner
import app.settings.TripleStateCombiner
import app.settings.UiStateCombiner
import app.tasks.TaskRunner
import app.tasks.TaskThreads
import com.alsazo.app.vpn.HiltVpnService
import billing.product.BillingClientAdapter
import canvas.Canvas
import com.alsazo.app.data.repository.AuthRepository
import com.alsazo.app.data.repository.ServerRepository
import com.alsazo.app.vpn.SingBoxTunnelService
import app.identity.DataSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.SdkLogger
import app.display.ServiceLookup
import probe.Probe
import queue.FrameTick
import queue.IdleHolder
import queue.IdleTaskRunner
import queue.QueueHolder
import queue.WorkerHolder
import sdk.currentState
import sdk.debugMessage
import sync.TokenFetchBlock
import com.alsazo.app.vpn.ExpiryNotifyJob
import text.input.InputStateHolder
import text.input.StateCollector
import timing.FrameCallback
import timing.elapsedMillis
import timing.frameClock
import tunnel.TunnelHelper
import util.logWarning
import worker.awaitCompletion

/**
 * The cases of TaskContinuation whose bodies belong to renamed library internals (the ad SDK,
 * Compose, WorkManager), moved here unchanged so that the app's cases compile on their own. Not built.
 */
internal class TaskContinuationOtherKinds(val receiver: Any?, var label: Int) {
    /**
     * Builds a scope block from the holder and runs it in coroutineScope, which returns only after
     * every child started in that block has finished. The block's own value is dropped and Unit is
     * returned.
     */
    private fun r0(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val h = receiver as InputStateHolder
                label = 1
                val block = androidx.lifecycle.q_2(h, null, 5) as suspend CoroutineScope.() -> Any?
                if (callSuspend { coroutineScope(block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Uses an expression body, so it hands back the loaded value itself (or the marker), not Unit.
     * On resume, branch 1 returns the value that was resumed in.
     */
    private fun r4(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val source = (receiver as ServiceLookup).source
            // Set before the call so that, if load suspends and later resumes this continuation,
            // dispatch goes to branch 1 and does not repeat the lookup.
            label = 1
            callSuspend { source.load() }
        }
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Feeds every interaction from the service's source into an indexed collector. The collector
     * keeps a shared reference cell, so a value it stores survives from one emission to the next.
     */
    private fun r6(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val v = Ref.ObjectRef<Any?>()
                val service = receiver as HiltVpnService
                val upstream = service.interactionSource.interactions
                val collector = IndexedCollector(v, 4, service)
                label = 1
                callSuspend { upstream.collect(collector) }
                // The collect call's return value is not inspected. Step 0 always reports
                // suspension, so this case finishes only through a later resume with label 1.
                return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds one UI state from four sources and collects it with the controller's StateCollector.
     * The sources are the connection triple, the account pair (email and plan), the protocol pair
     * (protocol and transport) and the settings state. The controller and its authManager are read
     * before the label dispatch, so they are re-read on every resume.
     */
    private fun r7(a: Result<Any?>): Any? {
        val w = receiver as ServiceRefreshController
        val auth = w.authManager
        when (label) {
            0 -> {
                a.getOrThrow()
                val connection = CombinedFlow(
                    arrayOf<Flow<*>>(auth.connectionState, auth.selectedServer, auth.connectedSince),
                    5,
                    TripleStateCombiner(4, null),
                )
                // Two-argument combine emits only after both flows have emitted once, then on
                // every later emission of either flow, pairing it with the latest value of the
                // other.
                val account = combine(
                    auth.accountEmail,
                    auth.subscriptionPlan,
                    StringPairCombiner(3, null) as suspend (Any?, Any?) -> Any?,
                )
                val protocol = combine(
                    auth.protocol,
                    auth.transport,
                    ProtocolStateCombiner(3, null) as suspend (Any?, Any?) -> Any?,
                )
                val settingsState = w.settings.state
                val combiner = UiStateCombiner(5, null) as suspend (Any?, Any?, Any?, Any?) -> Any?
                val collector = StateCollector(4, w)
                label = 1
                // The outer combine waits until all four inputs have a value, then recomputes
                // through UiStateCombiner whenever any of them changes. Collection lasts until
                // every input completes or the coroutine is cancelled.
                val s0 = callSuspend {
                    combine(connection, account, protocol, settingsState, combiner).collect(collector)
                }
                if (s0 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Awaits the banner state's refresh and discards its value, returning Unit on both the direct
     * and the resumed path.
     */
    private fun r9(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val h = receiver as BannerState
                label = 1
                val d = callSuspend { h.refresh() }
                if (d === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Same one-call pattern, awaiting the static reload of the given holder.
     */
    private fun r10(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val g1 = receiver as AdViewHolder
                label = 1
                val sVar = callSuspend { AdViewHolder.reload(g1) }
                if (sVar === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Returns the first value of the mapped source flow. first() cancels the upstream after one
     * element and throws NoSuchElementException if the flow completes without emitting, so that
     * exception reaches the caller.
     */
    private fun r11(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val sourceFlow = (receiver as DisplayRecovery).state.source
            val mapped = MappedFlow(sourceFlow as Flow<*>, 27)
            label = 1
            callSuspend { mapped.first() }
        }
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    private fun r12(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val b = receiver as TunnelHelper
                label = 1
                if (callSuspend { TunnelHelper.update(b) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Fetches a token synchronously and reports it. A started event comes first, then a
     * success-time or failure-time event with the duration in milliseconds, then a log line. It
     * returns the encoded token string, or null. Label is set to 1, but nothing in step 0
     * suspends, so the result is returned straight from this branch. Example: if the state is not
     * INITIALIZED, no fetch runs. The failure event carries reason not_initialized, a warning
     * "Returned nil token due to: not_initialized" is logged, and null is returned.
     */
    private fun r13(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val w = receiver as ExpiryNotifyJob
            label = 1
            // NONE mode takes no lock: each dependency is created on its first .value access and
            // then reused. This holds only while all access stays on one thread, as it does within
            // this method.
            val mode = LazyThreadSafetyMode.NONE
            val counter = lazy(mode, LazyDependency(1, w))
            val tokenSource = lazy(mode, LazyDependency(2, w))
            val initState = lazy(mode, LazyDependency(3, w))
            val diagnostics = lazy(mode, LazyDependency(4, w))
            val logger = lazy(mode, LazyDependency(5, w))
            // A monotonic mark, so the reported duration is unaffected by wall-clock changes.
            val startTime = TimeSource.Monotonic.markNow()
            val startSender = diagnostics.value as DiagnosticEventSender
            val startTags = mapOf(
                "sync" to "true",
                "state" to currentState(initState.value as InitStateProvider).toString(),
            )
            startSender.send(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_GATEWAY_TOKEN_STARTED, tags = startTags)
            var failureReason: String? = null
            var token: HeaderBiddingTokenResult? = null
            var failureDebug: String? = null
            // Any state other than INITIALIZED skips the fetch entirely. The state is read again
            // for the final tags, so the two events may report different states.
            if (currentState(initState.value as InitStateProvider) != InitState.INITIALIZED) {
                failureReason = "not_initialized"
            } else {
                try {
                    // runBlocking blocks the calling thread until the fetch block completes. Any
                    // Exception it throws is turned into reason uncaught_exception plus a debug
                    // message, so the reporting below always runs.
                    val fetch = TokenFetchBlock(tokenSource, counter, null, 13) as suspend CoroutineScope.() -> Any?
                    token = runBlocking(EmptyCoroutineContext, fetch) as HeaderBiddingTokenResult?
                } catch (e: Exception) {
                    failureDebug = debugMessage(e)
                    failureReason = "uncaught_exception"
                }
            }
            val sender = diagnostics.value as DiagnosticEventSender
            val eventType = if (token == null) {
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_GATEWAY_TOKEN_FAILURE_TIME
            } else {
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_GATEWAY_TOKEN_SUCCESS_TIME
            }
            val duration = elapsedMillis(startTime)
            // Only present facts become tags. A successful fetch adds token_type, and a failure
            // adds reason and, if an exception was caught, reason_debug.
            val tags = buildMap<String, String> {
                put("sync", "true")
                put("state", currentState(initState.value as InitStateProvider).toString())
                token?.let { put("token_type", it.type.toString()) }
                failureReason?.let { put("reason", it) }
                failureDebug?.let { put("reason_debug", it) }
            }
            // Read after the fetch attempt. toInt() truncates a wider number type rather than
            // failing.
            val tokenNumber = ((counter.value as TokenCounter).count.value as Number).toInt()
            sender.send(eventType, value = duration, tags = tags, tokenNumber = tokenNumber)
            if (token == null) {
                logWarning(logger.value as SdkLogger, "Returned nil token due to: $failureReason")
            } else {
                (logger.value as SdkLogger).info("Generated a valid token.")
            }
            if (token != null) token.encoded.value as String else null
        }
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Collects the holder's interactions into a collector that shares three reference cells with
     * this step, so press, hover and focus values persist across emissions. As in r6, step 0
     * always reports suspension.
     */
    private fun r14(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val pressRef = Ref.ObjectRef<Any?>()
                val hoverRef = Ref.ObjectRef<Any?>()
                val focusRef = Ref.ObjectRef<Any?>()
                val w = receiver as QueueHolder
                val upstream = w.interactionSource.interactions
                val collector = QueueCollector(pressRef, hoverRef, focusRef, w, 1)
                label = 1
                callSuspend { upstream.collect(collector) }
                return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Awaits completion for the worker holder with a null second argument, then returns Unit.
     */
    private fun r15(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val w = receiver as WorkerHolder
                label = 1
                val s65 = callSuspend { awaitCompletion(w, null) }
                if (s65 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs the holder's idle task once per frame whenever signals arrive, looping until a call
     * suspends. Label 1 means a signal was just received, so the initial wait is skipped. Label 2
     * means a frame just arrived, so the pending task runs, then the next signal is awaited.
     * Example: resumed with label 2, it runs the task, sets label 1 and waits on signals. Resumed
     * with label 1, it enters the loop and waits for the next frame if a task is pending.
     */
    private fun r16(result: Result<Any?>): Any? {
        val w = receiver as IdleHolder
        var awaitSignal = true
        when (label) {
            0 -> result.getOrThrow()
            1 -> {
                result.getOrThrow()
                awaitSignal = false
            }
            2 -> {
                result.getOrThrow()
                val task = w.idleTask
                if (task != null) (task as IdleTaskRunner).run()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // If signals is null, the first wait is skipped and the loop starts at once.
        if (awaitSignal) {
            val cVar = w.signals
            if (cVar != null) {
                label = 1
                if (callSuspend { cVar.receive() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }
        while (true) {
            if (w.idleTask != null) {
                val tick = FrameTick.DEFAULT
                label = 2
                val clock = frameClock(context)
                // A suspension here exits the loop, and the method returns the marker. When the
                // frame later arrives, branch 2 runs the task.
                if (callSuspend { clock.withFrameNanos(FrameCallback(tick, 0)) } === COROUTINE_SUSPENDED) break
                val task = w.idleTask
                if (task != null) (task as IdleTaskRunner).run()
            }
            val cVar = w.signals
            if (cVar != null) {
                label = 1
                if (callSuspend { cVar.receive() } === COROUTINE_SUSPENDED) break
            }
        }
        // Only reached through break, that is after a call has suspended, so the marker is the
        // correct return value.
        return COROUTINE_SUSPENDED
    }

    private fun r17(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val w = receiver as Probe
                label = 1
                if (callSuspend { Probe.execute(w) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * join suspends until the job completes, whether normally, by failure or by cancellation. It
     * does not rethrow the job's failure, so this case ends with Unit whatever the outcome.
     */
    private fun r18(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val w = receiver as Job
                label = 1
                val endTick = callSuspend { w.join() }
                if (endTick === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Invokes the canvas's suspending pointer handler with the canvas itself as its argument.
     */
    private fun r19(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val c = receiver as Canvas
                val suspendFun3 = c.pointerHandler
                label = 1
                if (callSuspend { suspendFun3.invoke(c) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Turns a listener-based task into a suspension. Success and failure listeners are both
     * registered on the main executor, and the value handed to the continuation becomes this
     * case's result. suspendCoroutine allows only one resume; a second resume throws
     * IllegalStateException.
     */
    private fun r20(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val w = receiver as TaskRunner
            label = 1
            callSuspend {
                suspendCoroutine<Any?> { eager ->
                    val callback = TaskCallback(27, ResumeAction(2, eager))
                    val executor = TaskThreads.main
                    w.addOnSuccessListener(executor, callback)
                    w.addOnFailureListener(executor, org.chromium.net.b_2(eager))
                }
            }
        }
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    private fun r21(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val d = receiver as OptimisticInit
                label = 1
                if (callSuspend { OptimisticInit.start(d) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Returns at once if billing is already ready. Otherwise it waits for the client connection,
     * then queries purchases. Any Exception at any stage is logged with the same message and ends
     * the case with Unit, so a failure never reaches the caller.
     */
    private fun r22(a: Result<Any?>): Any? {
        val w = receiver as BillingIntegration
        when (label) {
            0 -> {
                a.getOrThrow()
                if (w.billing.ready.value) {
                    return Unit
                }
                try {
                    // Wait for billing client connection
                    label = 1
                    // suspendCancellableCoroutine lets cancellation of this coroutine end the
                    // wait. The adapter receives the continuation and the integration so the
                    // connection callback can resume it.
                    val connected = callSuspend {
                        suspendCancellableCoroutine<Any?> { cancellable ->
                            w.billing.startConnection(BillingClientAdapter(cancellable, w))
                        }
                    }
                    if (connected === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (t: Exception) {
                    w.logger.error("Billing client is not available", t)
                    return Unit
                }
            }
            // A failed connection is delivered as a failed result on resume, and getOrThrow
            // rethrows it into the same log-and-return path.
            1 -> try {
                a.getOrThrow()
            } catch (t: Exception) {
                w.logger.error("Billing client is not available", t)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val sessions = w.sessions
            val client = w.billing
            // Purchases are queried only when the config reports billing enabled. "inapp" and
            // "subs" are the billing library's product types for one-time products and
            // subscriptions, each with its own slot.
            if ((sessions as DataSource).config().billing().isEnabled()) {
                client.queryPurchases("inapp", PlacementSlot(w, 0))
                client.queryPurchases("subs", PlacementSlot(w, 1))
            }
            return Unit
        } catch (t: Exception) {
            w.logger.error("Billing client is not available", t)
        }
        return Unit
    }

    /**
     * Collects the flow with no action, discarding every value, until it completes. Only
     * completion or an exception ends the case.
     */
    private fun r23(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val flow = receiver as Flow<*>
                label = 1
                if (callSuspend { flow.collect() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Runs the worker's doWork and completes its future. A returned value is set as the result,
     * while a throw from doWork, on resume, or from the cast is passed to setException. The future
     * is read before the label dispatch, so both paths complete the same future.
     */
    private fun r24(a: Result<Any?>): Any? {
        val p = receiver as CoroutineWorker
        val sVar = p.future
        var obj: Any? = null
        when (label) {
            0 -> {
                a.getOrThrow()
                try {
                    label = 1
                    obj = callSuspend { p.doWork() }
                    if (obj === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } catch (th: Throwable) {
                    sVar.setException(th)
                    return Unit
                }
            }
            1 -> try {
                obj = a.getOrThrow()
            } catch (th: Throwable) {
                sVar.setException(th)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // The cast sits inside the try, so a value that is not a ListenableWorker.Result ends
            // as setException rather than escaping.
            sVar.set(obj as ListenableWorker.Result)
            return Unit
        } catch (th: Throwable) {
            sVar.setException(th)
        }
        return Unit
    }

    /**
     * Returns the first emitted config value, or the marker while waiting. An empty flow makes
     * first() throw NoSuchElementException.
     */
    private fun r25(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val source = (receiver as DataSource).configFlow
            label = 1
            callSuspend { source.first() }
        }
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    private fun r26(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // A null receiver ends the case with null, not Unit, and nothing is released.
                val b = receiver as AdWebBridge? ?: return null
                label = 1
                if (callSuspend { b.release() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Awaits the initializer held by the SDK init context, then returns Unit.
     */
    private fun r27(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val d = (receiver as SdkInitContext).initializer
                label = 1
                if (callSuspend { d.initialize() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Awaits a refresh of the holder's session, then returns Unit.
     */
    private fun r28(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val session = (receiver as SessionHolder).session
                label = 1
                if (callSuspend { session.refresh() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Returns the first value of the transformed session state flow, suspending until one is
     * emitted.
     */
    private fun r29(result: Result<Any?>): Any? = when (label) {
        0 -> {
            result.getOrThrow()
            val sessionState = ((receiver as SessionAccessor).repository as DataSource).sessionState
            val transformed = TransformedFlow(sessionState, 10)
            label = 1
            callSuspend { transformed.first() }
        }
        1 -> result.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
