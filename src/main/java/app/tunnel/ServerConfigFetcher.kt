/*
 * Fetches one server's scramble key from the manager's repository, returning it or rethrowing its
 * failure.
 */
package app.tunnel

import com.alsazo.app.vpn.VpnManager
import kotlinx.coroutines.CoroutineScope

internal class ServerConfigFetcher(
    private val manager: VpnManager,
    private val serverId: String
) {
    suspend fun apply2(scope: CoroutineScope) =
        manager.serverRepo.fetchScrambleKey(serverId).getOrThrow()
}
