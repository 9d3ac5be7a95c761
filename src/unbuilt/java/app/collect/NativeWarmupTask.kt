/*
 * Runs five short coroutine bodies from one class, with `kind` selecting which body runs and
 * `label` marking the resume point. Kind 0 animates an `n.b_2` toward an offset unpacked from
 * `value`. Kind 1 waits `value` in two delay steps and then resumes the pointer scope's pending
 * continuation with a timeout failure. Kind 2 forwards `value` to a handler's `b`. Kinds 3 and 4
 * time an asynchronous job, storing the start time in `value` across the suspension; afterwards
 * kind 3 either records a metric or clears a flag, and kind 4 logs any error and records a success
 * or failure metric.
 */
package app.collect

import app.collect.b0_2
import app.home.k1_2
import java.util.concurrent.CancellationException
import ad.webview.r1_2
import ad.webview.t2

/**
 * Coroutine bodies sharing one class; [kind] selects which body runs.
 */
class NativeWarmupTask : yc.i_2, fd.e_2 {

    /**
     * Resume point: 0 means not yet run; 1 means the first await happened; 2 (kind 1 only) means
     * the second delay happened; any other value throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Values 0 to 3 pick their own branch, and every other value runs the kind 4 body.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the packed offset for kind 0, the timeout for kind 1 and the time for kind 2; kinds 3
     * and 4 overwrite it with their start timestamp before suspending.
     */
    @JvmField
    var value: Long = 0L

    @JvmField
    val target: Any?

    constructor(timeout: Long, pointerScope: q1.a0_2?, completion: wc.c_2?) : super(2, completion) {
        // This constructor always gives kind 1, pairing a timeout with the pointer scope whose
        // pending wait it will fail.
        this.kind = 1
        this.value = timeout
        this.target = pointerScope
    }

    constructor(target: Any?, value: Long, completion: wc.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    /**
     * Leaves `value` at 0; kinds 3 and 4, which use this constructor, set `value` themselves
     * before their await.
     */
    constructor(target: Any?, completion: wc.c_2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies `target` and, for kinds 0 to 2, `value` into a fresh instance; the cast fails if
     * `target` does not match the kind.
     */
    override fun create(input: Any?, completion: wc.c_2?): wc.c_2 {
        return when (kind) {
            0 -> NativeWarmupTask(target as n.b_2, value, completion, 0)
            1 -> NativeWarmupTask(value, target as q1.a0_2, completion)
            2 -> NativeWarmupTask(target as u2.h_2, value, completion, 2)
            3 -> NativeWarmupTask(target as r1_2, completion, 3)
            else -> NativeWarmupTask(target as t2, completion, 4)
        }
    }

    /**
     * The scope argument only becomes the ignored `create` input; every kind starts a new instance
     * with `sc.q_2.a`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as qd.y_2
        val continuation = p2 as wc.c_2
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as NativeWarmupTask).invokeSuspend(sc.q_2.a)
            1 -> (create(coroutineScope, continuation) as NativeWarmupTask).invokeSuspend(sc.q_2.a)
            2 -> (create(coroutineScope, continuation) as NativeWarmupTask).invokeSuspend(sc.q_2.a)
            3 -> (create(coroutineScope, continuation) as NativeWarmupTask).invokeSuspend(sc.q_2.a)
            else -> (create(coroutineScope, continuation) as NativeWarmupTask).invokeSuspend(sc.q_2.a)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        id.a_2.I(result)
                        val animatable = target as n.b_2
                        val packedOffset = this.value
                        // `value` holds a packed offset that `d1.c_2` turns back into an offset;
                        // `n.b_2.c` then runs the animation with spec `b0_2.d`.
                        val offset = d1.c_2(packedOffset)
                        val spec = b0_2.d
                        label = 1
                        if (n.b_2.c(animatable, offset, spec, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> id.a_2.I(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                suspended = sc.q_2.a
                return suspended
            }
            1 -> {
                val timeout = this.value
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                var waitDone = false
                when (label) {
                    0 -> {
                        id.a_2.I(result)
                        label = 1
                        // The timeout is split into two waits, for example 500 becomes 499 and
                        // then 1; resuming at label 2 skips both waits and goes straight to the
                        // failure step.
                        if (qd.a0_2.l(timeout - 1L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> id.a_2.I(result)
                    2 -> {
                        id.a_2.I(result)
                        waitDone = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!waitDone) {
                    label = 2
                    if (qd.a0_2.l(1L, this) === suspended) {
                        return suspended
                    }
                }
                // Time is up: fail the pending pointer wait
                val pending = (target as q1.a0_2).v
                // If no pointer wait is pending, nothing is resumed and the body simply completes.
                if (pending != null) {
                    // Resumes the pending wait with a failure result built by `id.a_2.j` around
                    // `q1.k_2(timeout)`.
                    pending.resumeWith(id.a_2.j(q1.k_2(timeout)))
                }
                suspended = sc.q_2.a
                return suspended
            }
            2 -> {
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        id.a_2.I(result)
                        val handler = (target as u2.h_2).t
                        val time = this.value
                        label = 1
                        if (handler.b(time, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> id.a_2.I(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                suspended = sc.q_2.a
                return suspended
            }
            3 -> {
                val owner = target as r1_2
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                val start: Long
                val outcome: Any?
                when (label) {
                    0 -> {
                        id.a_2.I(result)
                        // The start time is stored in `value` just before the suspension, so the
                        // label-1 path can still measure the elapsed time.
                        start = pd.d_2.b()
                        outcome = try {
                            val dataSource = owner.v
                            val packages = (owner.i as ua.d0_2).d().K()
                            gd.l_2.e(packages, "getAdditionalStorePackagesList(...)")
                            this.value = start
                            label = 1
                            val fetched = dataSource.a(packages, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                            fetched
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so that the coroutine still cancels; every
                            // other throwable becomes a failure value that is handled below.
                            throw e
                        } catch (e: Throwable) {
                            id.a_2.j(e)
                        }
                    }
                    1 -> {
                        start = this.value
                        outcome = try {
                            id.a_2.I(result)
                            result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            id.a_2.j(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // An `sc.k_2` outcome marks a failed fetch.
                val failed = outcome is sc.k_2
                val done = sc.q_2.a
                if (failed) {
                    // A failure only resets the `y` flag, and no build time is recorded.
                    owner.y.set(false)
                } else {
                    val tracker = owner.l
                    // For example, if `start` was taken at time 1000 and `l0.m_2.b` runs at 1250,
                    // it reports 250 under the build-time key.
                    val elapsed = l0.m_2.b(start)
                    pe.b_2.y(tracker, "native_static_device_info_build_time", elapsed, null, null, null, null,
                            null, 252)
                }
                suspended = done
                return suspended
            }
            else -> {
                val owner = target as t2
                var suspended: Any? = xc.a_2.COROUTINE_SUSPENDED
                val done = sc.q_2.a
                val start: Long
                val outcome: Any?
                when (label) {
                    0 -> {
                        id.a_2.I(result)
                        start = pd.d_2.b()
                        outcome = try {
                            val dispatcher = owner.b
                            // Builds the `k1_2` block and runs it on dispatcher `b` through
                            // `qd.a0_2.I`; the block's own result is discarded, and success is
                            // reported as `done`.
                            val block = k1_2(owner, null, 11)
                            this.value = start
                            label = 1
                            val warmed = qd.a0_2.I(dispatcher, block, this)
                            if (warmed === suspended) {
                                return suspended
                            }
                            done
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            id.a_2.j(e)
                        }
                    }
                    1 -> {
                        start = this.value
                        outcome = try {
                            id.a_2.I(result)
                            done
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            id.a_2.j(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // `sc.l_2.a` yields the failure's throwable, or null on success, so the error
                // message is logged only for a failed warmup.
                val error = sc.l_2.a(outcome)
                if (error != null) {
                    owner.e.c("Failed to warm non-init signals: " + error.message, error)
                }
                val tracker = owner.d
                // Timing is recorded on both paths, under the success key or the failure key
                // depending on whether the outcome is an `sc.k_2`.
                val key = if (outcome !is sc.k_2) "native_warm_non_init_signals_success_time"
                        else "native_warm_non_init_signals_failure_time"
                val elapsed = l0.m_2.b(start)
                pe.b_2.y(tracker, key, elapsed, null, null, null, null, null, 252)
                suspended = done
                return suspended
            }
        }
    }
}
