/*
 * Loads the value stored under key through the source's cacheDirectoryProvider, taking the same
 * path for every kind value.
 */
package ad.webview

import kotlinx.coroutines.CoroutineScope

internal class LoadAdSuspend(
    private val source: Dispatcher,
    private val key: String,
    private val kind: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> source.cacheDirectoryProvider.load(key)
            else -> source.cacheDirectoryProvider.load(key)
        }
}
