/*
 * Runs one SDK initialization attempt. It first works out whether this is an initial attempt or a
 * retry, waits for readiness, then calls initialize under a time limit. On failure, any exception
 * other than plain cancellation is turned into one InitializationException. That error is stored
 * in the shared SDK state and then fanned out to the logger, the failure reporter, diagnostics and
 * module listeners. On success the task passes its two time marks to completeInitialization; on
 * failure it calls onInitializationFinished instead.
 */
package ad.webview

import ad.errors.InitializationException
import ad.errors.InitializationTimeoutException
import ad.errors.NetworkException
import ad.errors.ServerInitException
import ad.model.InitializationState
import ads.events.DiagnosticEventType
import ads.events.ErrorCode
import ad.util.elapsedMillis
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// Runs SDK initialization under a 120 second timeout; on failure it records the error
// in the SDK state and reports it to the log, diagnostics and module listeners.
class InitTimeoutTask(
    val startMark: TimeSource.Monotonic.ValueTimeMark,
    val placement: SdkInitContext,
    val owner: String
) {
    suspend fun run() {
        val readiness = placement.readiness
        val sdkState = placement.sdkState
        val attemptStart = TimeSource.Monotonic.markNow()
        // getAndUpdate returns the old flag and clears it in one step. A pending retry request
        // (true) gives initialAttempt false, and the next run counts as initial unless the flag is
        // set again.
        val initialAttempt = !sdkState.retryRequested.getAndUpdate { false }
        // Waiting for readiness happens before withTimeout, so time spent here does not count
        // toward the 120 seconds.
        readiness.awaitReady()
        try {
            withTimeout(120_000L.milliseconds) {
                placement.initialize(owner, initialAttempt)
            }
        } catch (e: Exception) {
            // TimeoutCancellationException is itself a CancellationException, so it is excluded
            // here and handled as a timeout. Any other cancellation is rethrown so the caller's
            // cancellation still propagates.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            // Branches are checked in order, and an InitializationException that is already built
            // is passed through unchanged. Anything not matched becomes an "unknown" error that
            // keeps the original as its cause.
            val error = when (e) {
                is TimeoutCancellationException, is InitializationTimeoutException -> InitializationException(
                    "Unity Ads SDK initialization failed: Request timed out. Check your network connection and try again later.",
                    e, "timeout", e.message, ErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                )
                is ServerInitException -> InitializationException(
                    e.errorData, e.reason, e.reasonCode, e.reasonDebug, e.failure, e.errorCode
                )
                is NetworkException -> {
                    // For a responseCode of 503 the reason becomes "network.503"; a null code
                    // gives just "network".
                    val responseCode = e.responseCode
                    InitializationException(
                        "Unity Ads SDK initialization failed: Network error occurred. Check your network connection and try again later.",
                        e, if (responseCode == null) "network" else "network." + responseCode, e.message,
                        ErrorCode.PUBLIC_ERROR_CODE_INIT_NETWORK
                    )
                }
                is InitializationException -> e
                else -> InitializationException(
                    "Unity Ads SDK initialization failed: Unknown error occurred.",
                    e, "unknown", e.message, ErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN
                )
            }
            // Only server-reported failures mark the configuration invalid; timeouts and network
            // errors leave it as it was.
            if (e is ServerInitException) {
                sdkState.configurationValid.update { false }
            }
            placement.logger.error("Initialization failed: " + error.reason, error)
            sdkState.setState(InitializationState.FAILED)
            sdkState.lastError.update { error }
            readiness.setReady(false)
            // Elapsed time is measured from startMark passed in at construction, not from
            // attemptStart, so it includes the readiness wait.
            val elapsed = elapsedMillis(startMark)
            val failureReporter = placement.failureReporter
            // Failure notification runs in a fresh scope on the reporter's context and is not
            // awaited, so the diagnostics and listener steps below do not wait for it.
            CoroutineScope(failureReporter.context).launch { notifyInitializationFailed(error) }
            placement.diagnostics.send(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_INITIALIZATION_FAILURE_TIME,
                elapsed,
                placement.buildDiagnosticTags(error, owner, initialAttempt),
                reasonCode = error.reasonCode
            )
            val reason = error.reason
            val moduleNotifier = placement.moduleNotifier
            if (moduleNotifier.settings.isModuleListenerEnabled()) {
                // Takes the listener list as it stands now and launches one coroutine per
                // listener, so listeners are not awaited and may finish in any order.
                val listeners = moduleNotifier.registry.listeners.value
                if (listeners.isNotEmpty()) {
                    for (listener in listeners) {
                        moduleNotifier.scope.launch(moduleNotifier.context) {
                            moduleNotifier.notifyFailed(listener, reason)
                        }
                    }
                }
            }
            placement.onInitializationFinished()
            return
        }
        placement.completeInitialization(startMark, attemptStart, owner, initialAttempt)
    }
}
