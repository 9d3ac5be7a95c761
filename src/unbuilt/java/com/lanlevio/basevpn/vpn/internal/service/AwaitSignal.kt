/*
 * await returns only once the call on signal returns.
 */
package com.lanlevio.basevpn.vpn.internal.service

/** Waits on [signal]. */
class AwaitSignal(
    private val signal: a4.j0_2,
) {
    suspend fun await() {
        signal.t()
    }
}
