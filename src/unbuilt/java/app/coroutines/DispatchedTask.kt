/*
 * Resumes a dispatched continuation on a worker. A subclass supplies the continuation and its
 * stored state, and run turns that state into a single resume call. Run installs the context's
 * thread elements and takes the state. It then resumes with one of three results: the job's
 * cancellation cause when a cancellable mode finds the job inactive, the stored exception when the
 * state is CompletedExceptionally, or otherwise the state as a value. Afterwards it restores the
 * thread context, and failures go to the context's coroutine exception handling.
 */
package app.coroutines

import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask(0L, false) {
    internal abstract val delegate: Continuation<T>

    /**
     * Returns the state to resume with; run calls it once per execution, before any cancellation
     * check.
     */
    internal abstract fun takeState(): Any?

    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * The default returns the state itself through an unchecked cast, which erasure makes a no-op
     * at runtime, so a wrong type fails later where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Hook called with the cause just before a cancelled continuation is resumed with it; the
     * default does nothing.
     */
    public open fun cancelResult(cause: CancellationException) { }

    /**
     * Reports a throwable from run to the exception handling of the delegate's context, together
     * with a message naming this task.
     */
    public fun handleFatalException(exception: Throwable?) {
        val reason = N3.a_2(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            exception
        )
        handleCoroutineException(this.delegate.context, reason)
    }

    public final override fun run() {
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val countOrElement = delegate.countOrElement
            val context = continuation.context
            val oldValue = updateThreadContext(context, countOrElement)
            // With no thread elements installed there is nothing to hand off, so no undispatched
            // completion is looked up.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val currentContext = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                /*
                 * Check whether continuation was originally resumed with an exception.
                 * If so, it dominates cancellation, otherwise the original exception
                 * will be silently lost.
                 */
                val job = if (exception == null && resumeMode.isCancellableMode) currentContext[Job] else null
                // Example: a value resumed in a cancellable mode after the job was cancelled is
                // dropped, and the continuation receives the job's CancellationException instead.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelResult(cause)
                    continuation.resumeWithException(cause)
                } else if (exception != null) {
                    continuation.resumeWithException(exception)
                } else {
                    continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // Without an undispatched completion the old thread context is always restored
                // here; with one, its clearThreadContext result decides.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: DispatchException) {
            // A DispatchException is reported with its cause rather than treated as fatal.
            handleCoroutineException(delegate.context, e.cause)
        } catch (t: Throwable) {
            handleFatalException(t)
        }
    }
}
