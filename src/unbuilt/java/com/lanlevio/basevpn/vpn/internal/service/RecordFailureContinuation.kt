/*
 * Force-closes one entry; if that throws, the cause goes into the shared reference and
 * "name:cause" is appended to errors, and true is returned either way.
 */
package com.lanlevio.basevpn.vpn.internal.service

import kotlin.jvm.internal.Ref

private suspend fun recordFailureContinuation(
    endpoint: ShutdownEntry,
    errors: ArrayList<String>,
    result: Ref.ObjectRef<Throwable?>,
): Boolean {
    runCatching { endpoint.closeForce() }.onFailure { cause ->
        result.element = cause
        errors += "${endpoint.name}:$cause"
    }
    return true
}
