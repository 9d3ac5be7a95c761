/*
 * Stops the IPC runtime in a fixed order: it picks fast or graceful mode, takes the server
 * snapshot, detaches the state listener, stops the heartbeat, runs ShutdownTask and stores both
 * statuses on the runtime.
 */
package app.ipc

internal class StopJob(
    private val runtime: IpcRuntime,
) {
    suspend fun run() {
        // The mode is read before the snapshot, so a flag change after this point does not affect
        // this stop.
        val decision = if (runtime.registry.ready) {
            StopDecision.FastCloseTriggered
        } else {
            StopDecision.GracefulStop
        }
        // Returns early when no servers are held, for example on a second stop.
        val snapshot = runtime.takeSnapshot() ?: return

        try {
            val stateHub = runtime.stateHub
            synchronized(stateHub.lock) {
                stateHub.listener = null
            }
        } catch (t: Throwable) {
            runtime.logger.e("IpcRuntime: clearStateListener failed: $t")
        }

        runtime.heartbeatLoop.stop()

        // Choose shutdown mode
        val shutdownTask = when (decision) {
            StopDecision.GracefulStop -> ShutdownTask(runtime.logger, fastClose = false)
            StopDecision.FastCloseTriggered -> ShutdownTask(runtime.logger, fastClose = true)
        }

        // In graceful mode each server gets up to 2000 ms, while fast close ignores the timeout.
        val shutDownResult = shutdownTask.run(
            snapshot = snapshot,
            timeoutMs = 2000L,
        )

        runtime.primaryState = shutDownResult.rpcStatus
        runtime.secondaryState = shutDownResult.eventsStatus
    }
}
