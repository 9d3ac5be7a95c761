/*
 * Maps the IPC rejection kind of a classified failure onto the health resolver's FailureReason,
 * merging related kinds into one reason and sending every kind not listed here to Unknown.
 */
package app.mapping

import app.vpn.protocol.FailureReason
import app.vpn.protocol.IpcRejectionKind
import util.IpcClassification

/** The failure reason that a classified IPC failure gives the health resolver. */
object FailureMapping {
    @JvmStatic
    fun toFailureReason(error: IpcClassification): FailureReason = when (error.category) {
        IpcRejectionKind.SERVICE_RESTARTING -> FailureReason.ServiceRestarting
        // Both timeout kinds, before or after the request was sent, give the same Timeout reason.
        IpcRejectionKind.TIMEOUT, IpcRejectionKind.TIMEOUT_AFTER_SEND -> FailureReason.Timeout
        IpcRejectionKind.CONNECT_FAILED -> FailureReason.ConnectFailed
        IpcRejectionKind.REMOTE_CLOSED -> FailureReason.RemoteClosed
        IpcRejectionKind.HANDSHAKE_REJECTED, IpcRejectionKind.PROTOCOL_VIOLATION -> FailureReason.ProtocolError
        else -> FailureReason.Unknown
    }
}
