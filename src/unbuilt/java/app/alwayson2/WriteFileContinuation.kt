/*
 * Serializes a value into the store's file and syncs it to disk before the stream closes. Any
 * failure is rethrown, and file-not-found errors are wrapped with the parent directory.
 */
package app.alwayson2

import app.network.parentDirectoryException
import java.io.File
import java.io.FileNotFoundException

internal suspend fun <T> FileStore<T>.writeFile(value: T) {
        try {
            file.outputStream().use { stream ->
                serializer.writeTo(value, SyncOutputStream(stream))
                stream.fd.sync() // Force fsync before closing the file
            }
        } catch (e: Exception) {
            throw e.mapFileError(file)
        }
    }
    

private fun Exception.mapFileError(file: File): Exception {
    return if (this is FileNotFoundException) {
        parentDirectoryException(file.parent, this)
    } else {
        this
    }
}
