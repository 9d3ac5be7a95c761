package app.ipc

import app.events.server.UnixEventsServer
import app.rpc.unixserver.UnixRpcServer

/** The IPC runtime's handle on its RPC server. */
class PrimaryChannel(@JvmField val server: UnixRpcServer)

/** The IPC runtime's handle on its events server. */
class SecondaryChannel(@JvmField val server: UnixEventsServer)

/** How the IPC runtime stops its servers. */
internal enum class StopDecision {
    GracefulStop,
    FastCloseTriggered,
}
