/*
 * Stores a key built from the session, the SDK version and the device identifier, and later arms a
 * timer job only if the stored value still equals the key built now. armTimer compares, deletes
 * and arms, while cancelTimer stops the job. Between them they share timerJob and cancelRequested:
 * arming clears the flag and cancels any earlier job, and cancelling sets the flag and cancels the
 * job. A key written by storeKey lets a later armTimer succeed only while the session and device
 * identifier are unchanged.
 */
package app.billing2

import ad.webview.AdConfigProvider
import ad.webview.ClockSource
import talnetix.BillingDataSource
import app.identity.SessionRepository
import background.KeyAccessBlock
import diagnostics.log
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import storage.StoreKeyBlock
import work.OptimisticInitBlock

class OptimisticInit(
    val sessionRepository: SessionRepository,
    val triggerInitializeListener: AdConfigProvider,
    val sendDiagnosticEvent: ClockSource,
    val optimisticScope: CoroutineScope,
    val staticDeviceInfoDataSource: BillingDataSource,
    val logger: Logger,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Volatile so that a job assigned in armTimer is seen by cancelTimer when it is called from
     * another thread.
     */
    @Volatile
    var timerJob: Job? = null
    /**
     * Set by cancelTimer and cleared by each armTimer. TimerBlock is given this instance, so it
     * can read the flag.
     */
    val cancelRequested = AtomicBoolean(false)

    // The key joins the session value, the SDK version and the device identifier with '|'.
    fun buildKey(): String {
        val sub = sessionRepository.getSessionId() ?: ""
        return listOf(sub, "4.22.0", staticDeviceInfoDataSource.identifier.value).joinToString("|")
    }

    suspend fun storeKey() {
        try {
            val key = buildKey()
            withContext(ioDispatcher, StoreKeyBlock(key, null, 8))
        } catch (e: Exception) {
            logger.log("Optimistic init: failed to store key: ${e.message}")
        }
    }

    // Arms the timer only when the stored key matches the current one; the stored key is deleted first.
    suspend fun armTimer(): Boolean {
        // Any earlier timer is cancelled before arming, so only the latest job is kept in
        // timerJob.
        timerJob?.cancel(null)
        timerJob = null
        cancelRequested.set(false)

        val maxMs = sessionRepository.getConfiguration().getTimerMs()
        // A zero or negative timer disables arming and returns before the stored key is read.
        if (maxMs <= 0) return false

        try {
            val currentKey = buildKey()
            // A result that is not a String makes the cast throw, and the catch below treats that
            // as no match.
            val storedKey = withContext(ioDispatcher, KeyAccessBlock(2, null, 3)) as String
            if (storedKey != currentKey) return false
        } catch (e: Exception) {
            logger.log("Optimistic init: failed to read key: ${e.message}")
            return false
        }

        try {
            // A failed delete is only logged, and the timer is still armed.
            withContext(ioDispatcher, KeyAccessBlock(2, null, 4))
        } catch (e: Exception) {
            logger.log("Optimistic init: failed to delete key: ${e.message}")
        }

        timerJob = optimisticScope.launch(block = TimerBlock(maxMs, this, null))

        logger.log("Optimistic init: timer armed for ${maxMs}ms")
        return true
    }

    fun cancelTimer(deleteKey: Boolean) {
        cancelRequested.set(true)
        timerJob?.cancel(null)
        if (deleteKey) {
            // Key deletion is launched in the scope, so cancelTimer returns before it finishes.
            optimisticScope.launch(block = OptimisticInitBlock(this, null, 21))
        }
    }
}
