/*
 * Calls the session handler's connect block with the handler's own name and params.
 */
package app.vpn

import app.session.SessionHandler

class ServiceInvokeContinuation(
    private val handler: SessionHandler
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        handler.connectBlock.invoke(handler.name, handler.params)
}
