package sync

import kotlin.random.Random

/** Waits until the VPN process answers on its RPC socket, at most timeoutMs. */
interface ReadinessGate {
    suspend fun waitForIpcReady(reason: String, timeoutMs: Long): Any
}

/** The VPN process answered. */
object Ready

/** It did not answer in time: the attempts made and the last failure, if any. */
class NotReady(@JvmField val lastError: Throwable?, @JvmField val attempts: Int)

/** One readiness attempt succeeded. */
object AttemptSuccess

/** One readiness attempt failed. */
class AttemptFailure(@JvmField val failure: AttemptFailureInfo)

/** Why an attempt failed, and whether another attempt may help. */
class AttemptFailureInfo(@JvmField val exception: Exception, @JvmField val retryable: Boolean)

/** The outcome of waiting: ready or not, after how many attempts, with the last failure. */
class ReadinessOutcome(@JvmField val ready: Boolean, @JvmField val attempts: Int, @JvmField val lastError: Throwable?)

/**
 * Backoff between readiness attempts: the base delay doubled per attempt up to the maximum, with
 * up to a quarter of it taken off at random.
 */
class RetryPolicy(@JvmField val random: Random) {
    @JvmField val baseDelayMillis: Long = 50L
    @JvmField val maxDelayMillis: Long = 400L
    @JvmField val maxExponent: Int = 6
    @JvmField val jitterDivisor: Long = 4L
}

/** Told about each retry of a readiness attempt. */
fun interface RetryListener {
    fun onRetry(attempt: Int, delayMillis: Long, error: Exception?)
}
