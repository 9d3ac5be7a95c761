/*
 * Wraps a single send of Unit on the channel as a suspend function value and reports the outcome
 * as a ChannelResult: success once the send returns, closed carrying whatever error the send
 * threw.
 */
package app.belnolin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

internal class SafeRunSuspend(
        private val source: SendChannel<Unit>,
) : suspend (CoroutineScope) -> ChannelResult<Unit> {

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        return try {
            source.send(Unit)
            ChannelResult.success(Unit)
        } catch (t: Throwable) {
            ChannelResult.closed(t)
        }
    }
}
