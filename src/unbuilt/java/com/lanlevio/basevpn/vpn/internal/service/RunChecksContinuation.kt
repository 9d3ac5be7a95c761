/*
 * Closes registry entries under one overall timeout and builds a report. All entries first go
 * through collectResults inside withTimeoutOrNull; if that does not return true, each entry whose
 * name has no result yet is closed alone with closeWithTimeout. The report holds elapsed time,
 * whether any step timed out, results, errors and unfinished names, and is kept as lastReport.
 */
package com.lanlevio.basevpn.vpn.internal.service

import B3.F_2
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun ResourceRegistry.runChecks(
    reason: String,
    entries: F_2<ShutdownEntry>,
): CloseReport {
    val results = arrayListOf<CloseStepResult>()
    val failures = arrayListOf<String>()
    val unfinished = arrayListOf<String>()
    val startedAt = System.nanoTime()

    val collectCompleted = withTimeoutOrNull<Boolean?>(timeoutMs) {
        collectResults(entries = entries, results = results, failures = failures)
    }
    // Null means timeoutMs ran out, and results appended before then are kept.
    if (collectCompleted != true) {
        // Entries without a result after the overall timeout are closed one by one.
        val completedNames = results.mapTo(mutableSetOf()) { step -> step.name }
        entries
            .filter { endpoint -> endpoint.name !in completedNames }
            .forEach { endpoint ->
                val stepResult = closeWithTimeout(endpoint, failures)
                if (!stepResult.success) unfinished += endpoint.name
                results += stepResult
            }
    }

    // Integer division drops the rest, so 2,500,000 ns gives 2 ms.
    val durationMillis = (System.nanoTime() - startedAt) / 1_000_000L
    val report = CloseReport(
        reason = reason,
        durationMillis = durationMillis,
        timedOut = results.any { step -> step.timedOut },
        results = results,
        errors = failures,
        unfinished = unfinished,
    )
    lastReport = report
    return report
}
