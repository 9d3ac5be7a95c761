/*
 * Delegates to establishSession with its TextInputNode and ScopeLaunchJob; typed Nothing, it never
 * returns normally.
 */
package app.statesync

import app.input.establishSession
import kotlinx.coroutines.CoroutineScope

class StateSyncCollectJob(
    private val owner: TextInputNode,
    private val block: ScopeLaunchJob,
) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        establishSession(owner, block)
    }
}
