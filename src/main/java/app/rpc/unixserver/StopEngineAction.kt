/*
 * Runs the engine's stopAction when invoked; the coroutine scope argument goes unused.
 */
package app.rpc.unixserver

import kotlinx.coroutines.CoroutineScope

internal class StopEngineAction(private val engine: VpnEngine) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (engine.stopAction as suspend () -> Unit)()
    }
}
