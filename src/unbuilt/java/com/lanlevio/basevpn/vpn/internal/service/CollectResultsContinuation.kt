/*
 * Runs each entry through runStep in order, appending its result; returning true lets runChecks
 * tell full completion apart from a timeout's null.
 */
package com.lanlevio.basevpn.vpn.internal.service

import B3.F_2

internal suspend fun ResourceRegistry.collectResults(
    entries: F_2<ShutdownEntry>,
    results: ArrayList<CloseStepResult>,
    failures: ArrayList<String>,
): Boolean {
    entries.forEach { entry -> results += runStep(entry, failures) }
    return true
}
