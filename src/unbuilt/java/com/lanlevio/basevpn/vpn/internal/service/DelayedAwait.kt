package com.lanlevio.basevpn.vpn.internal.service

/** Waits on [signal] with a 200 ms limit and returns the result of that wait. */
class DelayedAwait(
    private val registry: ShutdownDependencies,
    private val signal: a4.j0_2,
) {
    suspend fun await(): Any? =
        a4.w_2.F(200L) {
            // Each call builds its own AwaitSignal over the shared signal.
            AwaitSignal(signal).await()
        }
}
