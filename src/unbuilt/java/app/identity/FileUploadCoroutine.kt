/*
 * Returns a cached file at once when ImageLoader reports Success; otherwise it queues a download
 * request and suspends until that request completes the shared deferred with its LoadResult.
 */
package app.identity

import java.io.File
import kotlinx.coroutines.CompletableDeferred
import loader.ImageLoader
import ads.model.LoadResult
import ads.model.Success

suspend fun fileUploadCoroutine(
    owner: CacheDirectoryProvider,
    url: String,
    file: File,
    priority: Int,
    timeoutMs: Int,
    callback: (Any?, Any?, Any?) -> Any?
): Any {
    val fileName: String = owner.fileNameResolver.getFileNameFromUrl(url)
    val result = ImageLoader.loadCached(owner.cacheDataSource, file, fileName, url, priority)

    return if (result is Success) {
        result
    } else {
        // The queued request completes the deferred once the file is fetched
        val deferred = CompletableDeferred<LoadResult>()
        // The same priority orders the queue and travels with the request, which owns completing
        // the deferred.
        owner.downloadQueue.enqueue(priority, UploadRequestCoroutine(owner, file, fileName, url, priority, deferred, timeoutMs, callback))
        deferred.await()
    }
}
