/*
 * Stops the servers held in a snapshot and collects their shutdown statuses. In fast-close mode it
 * calls fastClose on the RPC accept loop and on the events request queue, ignoring any exceptions,
 * and reads their pending results at once. Otherwise it stops the RPC server and then the events
 * server, each with timeoutMs. Each stop failure is logged and swallowed, so the second stop still
 * runs.
 */
package app.ipc

import app.events.server.ServerShutdownStatus
import app.rpc.unixserver.ShutdownStatus
import logging.Logger

internal class ShutdownTask(
    private val logger: Logger,
    private val fastClose: Boolean,
) {
    suspend fun run(
        snapshot: IpcRuntimeServerSnapshot,
        timeoutMs: Long,
    ): IpcRuntimeShutdownResult {
        if (fastClose) {
            logger.d("IpcRuntime: fast-close was triggered, skipping full shutdown")
            runCatching { snapshot.rpc?.server?.acceptLoop?.fastClose() }
            runCatching { snapshot.events?.server?.requestQueue?.fastClose() }
            // A status is null when its channel or server is absent from the snapshot.
            return IpcRuntimeShutdownResult(
                snapshot.rpc?.server?.acceptLoop?.pendingResult as ShutdownStatus?,
                snapshot.events?.server?.requestQueue?.pendingResult as ServerShutdownStatus?,
            )
        }

        try {
            snapshot.rpc?.server?.stop(timeoutMs)
        } catch (t: Throwable) {
            logger.e("IpcRuntime: rpc stop failed: $t")
        }

        try {
            snapshot.events?.server?.stop(timeoutMs)
        } catch (t: Throwable) {
            logger.e("IpcRuntime: events stop failed: $t")
        }

        return IpcRuntimeShutdownResult(
            snapshot.rpc?.server?.acceptLoop?.pendingResult as ShutdownStatus?,
            snapshot.events?.server?.requestQueue?.pendingResult as ServerShutdownStatus?,
        )
    }
}
