package app.vpn

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the wrapped suspending block as the body of a coroutine scope.
 */
class InvokeBlockRunner(
    private val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is ignored. The block runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        block.invoke()
}
