/*
 * Returns the sync snapshot of the session manager's owner, which must be a SyncAdapter, or the
 * cast throws.
 */
package app.suspend

import app.statesync.SyncAdapter
import app.vpn.control.VpnSessionManager
import kotlinx.coroutines.CoroutineScope

internal class ProviderSuspendLambda(private val source: VpnSessionManager) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val adapter = source.owner as SyncAdapter

        return adapter.getSyncSnapshot()
    }
}
