/*
 * Moves the RpcSession state store for a failure request using the caller's resolve function, then
 * logs the move at INFO under the given tag and hands the Transition back.
 */
package dispatch

import app.rpc.RpcSession
import app.vpn.VpnEventHandler
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger
import app.vpn.protocol.VpnState3
import vpn.state.Transition
import vpn.state.UnavailableTransitionRequest

/** A failure's move of the state store, applied and logged. */
object StateEvents {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun emit(
        store: RpcSession,
        request: UnavailableTransitionRequest,
        logger: VpnLogger,
        tag: String,
        resolve: (VpnState3, UnavailableTransitionRequest) -> Any?,
    ): Transition? {
        // A null from updateState ends here with null and no log line; past this point current is
        // asserted non-null.
        val transition = store.updateState(VpnEventHandler(resolve, 4, request) as (VpnState3) -> VpnState3?) ?: return null
        logger.log(
            LogLevel.INFO,
            tag,
            "State: " + transition.previous.javaClass.simpleName + " \u2192 " + transition.current!!.javaClass.simpleName + " (" + request.source.sourceName + ")",
            null
        )
        return transition
    }
}
