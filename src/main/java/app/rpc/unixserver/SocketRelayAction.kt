/*
 * Coroutine-callable action that passes one accepted LocalSocket, with the given ServiceHelper
 * instance, to ServiceHelper.handleClient; the scope argument is not used.
 */
package app.rpc.unixserver

import android.net.LocalSocket
import kotlinx.coroutines.CoroutineScope
import app.statesync.ServiceHelper
import app.statesync.ServiceHelper as LocalSocketServer

internal class SocketRelayAction(
    private val bridge: LocalSocketServer,
    private val socket: LocalSocket
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ServiceHelper.handleClient(bridge, socket)
    }
}
