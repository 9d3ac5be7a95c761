/*
 * Forwards a stop snapshot and the closing flag to the server's stopServer and returns its
 * shutdown report.
 */
package app.events.server

import app.rpc.unixserver.StopSnapshot as ServerHandle
import app.events.server.ServerShutdownStatus as ShutdownReport

internal class ShutdownHandler(
    private val server: UnixEventsServer,
) {
    suspend fun run(
        handle: ServerHandle,
        closing: Boolean,
    ): ShutdownReport = server.stopServer(handle, closing)
}
