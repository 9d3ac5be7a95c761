package com.lanlevio.basevpn.vpn.internal.service

import app.ipc.IpcRuntime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import naming.ContextKt

import java.util.concurrent.CancellationException

/**
 * Starts the shared IPC runtime once direct boot is ready. The runtime is created once under the
 * holder's lock, which also launches its closer; only failures of the start itself are logged.
 */
class IpcRuntimeStarter(
    private val holder: ServiceStopController,
) {
    suspend fun start() {
        if (!holder.directBootStateProvider.isReady()) return
        // The unlocked read skips the lock once a runtime exists; the recheck inside keeps two
        // callers from each creating one.
        val current = holder.state ?: synchronized(holder.lock) {
            holder.state ?: (holder.listener.get2() as IpcRuntime).also { runtime ->
                holder.state = runtime
                holder.scope.launchRuntime("ipc-runtime", IpcRuntimeCloser(runtime, holder)::close)
            }
        }
        try {
            current.start()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            holder.logger.error("IpcRuntimeHolder: IPC start error: $error")
        }
    }
}

/** Launches a job that waits until the scope is cancelled and then runs close, which cancellation cannot stop. */
private fun CoroutineScope.launchRuntime(name: String, close: suspend () -> Unit) =
    launch(ContextKt.withName(this, name)) {
        try {
            awaitCancellation()
        } finally {
            withContext(NonCancellable) { close() }
        }
    }
