package com.lanlevio.basevpn.vpn.internal.service

import app.ipc.IpcRuntime
import kotlinx.coroutines.withContext

/**
 * Stops [runtime] and then clears the holder's reference, so a later `start()` creates a fresh one.
 */
class IpcRuntimeCloser(
    private val runtime: IpcRuntime,
    private val holder: ServiceStopController,
) {
    suspend fun close() {
        withContext(a4.f0_2.e) {
            runtime.stopJob()
        }
        // Runs only after stopJob returns normally; if stopJob throws, holder.state is left
        // unchanged.
        holder.state = null
    }
}
