/*
 * Repeats an attempt until it succeeds or fails without retry, counting attempts and keeping the
 * last exception in shared refs, and sleeping a jittered exponential backoff between tries.
 */
package sync

import app.statesync.ServiceHelper
import kotlin.jvm.internal.Ref

class RetryLoop(
    private val body: Ref.IntRef,
    private val client: PageLoader,
    private val policy: Ref.ObjectRef<Exception?>,
    private val helper: ServiceHelper,
    private val listener: RetryListener,
) {
    suspend operator fun invoke(): Boolean {
        while (true) {
            body.element++
            when (val result = client()) {
                AttemptSuccess -> return true
                is AttemptFailure -> {
                    val exception = result.failure.exception
                    // Stored before the retry check, so the last exception is kept even when
                    // giving up.
                    policy.element = exception
                    if (!result.failure.retryable) {
                        return false
                    }
                    // Exponential backoff capped at maxDelayMillis, randomized within its upper jitter part
                    val backoff = helper.primary as RetryPolicy
                    // The first attempt gives exponent 0, and the clamp keeps the shift at most
                    // maxExponent.
                    val exponent = (body.element.coerceAtLeast(1) - 1).coerceAtMost(backoff.maxExponent)
                    val capped = minOf(backoff.baseDelayMillis * (1L shl exponent), backoff.maxDelayMillis)
                    val jitter = (capped / backoff.jitterDivisor).coerceAtLeast(1L)
                    // With base 100, attempt 3, max 10000 and divisor 4, capped is 400 and jitter
                    // 100, so the delay falls in [300, 400).
                    val delayMillis = backoff.random.nextLong(0L, jitter) + (capped - jitter)
                    listener.onRetry(body.element, delayMillis, exception)
                    val sleep = helper.secondary as suspend (Long) -> Unit
                    sleep(delayMillis)
                }
            }
        }
    }
}
