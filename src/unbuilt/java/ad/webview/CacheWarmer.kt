/*
 * Caches the files a web view configuration needs and remembers each local file in memory under a
 * key made from the file type and the URL's file name, but only while the current session's
 * settings enable caching. preload goes through cacheRepository.cacheFile with a force flag and
 * skips failed files. ensureCached downloads each file into a per-type child directory and stops
 * with false at the first failure. Both methods write to the same map.
 */
package ad.webview

import ads.model.Success
import ads.model.WebViewConfiguration
import app.identity.CacheDirectoryProvider2
import app.identity.SessionRepository
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class CacheWarmer(
    private val cacheRepository: CacheDirectoryProvider2,
    private val sessionRepository: SessionRepository,
) {
    /**
     * Shared by both methods; a later write replaces an earlier one when two URLs share type and
     * last path segment.
     */
    private val fileCache = ConcurrentHashMap<String, File>()

    suspend fun preload(configuration: WebViewConfiguration, force: Boolean) {
        if (!sessionRepository.currentSession().settings().isCacheEnabled()) return

        // An empty entry point is skipped here, yet the additional files are still cached.
        if (configuration.entryPoint.isNotEmpty()) {
            val result = cacheRepository.cacheFile(
                configuration.entryPoint,
                configuration.type,
                force,
            )
            if (result is Success) {
                fileCache[buildCacheKey(configuration.entryPoint, configuration.type)] = result.payload.file
            }
        }
        // Empty URLs are dropped, and unsuccessful results leave the map unchanged.
        configuration.additionalFiles
            .filter { it.isNotEmpty() }
            .forEach { fileUrl ->
                val result = cacheRepository.cacheFile(fileUrl, configuration.type, force)
                if (result is Success) {
                    fileCache[buildCacheKey(fileUrl, configuration.type)] = result.payload.file
                }
            }
    }

    suspend fun ensureCached(configuration: WebViewConfiguration): Boolean {
        if (!sessionRepository.currentSession().settings().isCacheEnabled()) return false
        // An empty entry point gives false even when additional files exist.
        if (configuration.entryPoint.isEmpty()) return false

        val allFiles = (listOf(configuration.entryPoint) + configuration.additionalFiles.filter { it.isNotEmpty() })
        if (allFiles.isEmpty()) return true

        allFiles.forEach { fileUrl ->
            val cacheDirectory = cacheRepository.cacheDirectory
            val saveResult = if (cacheDirectory == null) {
                CacheDirectoryProvider2.cacheDirectoryUnavailable()
            } else {
                val outDir = cacheRepository.fileUtils.childFile(
                    cacheDirectory,
                    configuration.type,
                )
                cacheRepository.imageLoader.download(
                    outDir,
                    cacheRepository.urlUtils.fileNameFromUrl(fileUrl),
                    fileUrl,
                    0,
                )
            }

            // Any non-Success result ends with false; files stored before it stay in the map, and
            // later files are not tried.
            val file = (saveResult as? Success)?.payload?.file ?: return false
            fileCache[buildCacheKey(fileUrl, configuration.type)] = file
        }
        return true
    }

    companion object {
        // Key is the type followed by the last path segment of the URL without its query.
        private fun buildCacheKey(
            url: String,
            type: String
        ): String {
            // For example, "a/b/app.js?v=2" with type "html" becomes "html/app.js".
            val cleanedUrl = url.substringBefore('?')
                .substringAfterLast('/')
            return "$type/$cleanedUrl"
        }

    }
}
