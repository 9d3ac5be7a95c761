/*
 * Reads and deserializes the store's file, returning the serializer's default value when the file
 * does not exist. On a FileNotFoundException the read is retried once if the file now exists.
 * Other failures, and any failure on the retry, are rethrown through mapFileError.
 */
package app.alwayson2

import app.network.parentDirectoryException
import java.io.File
import java.io.FileNotFoundException

internal suspend fun <T> FileStore<T>.readFile(): T {
        return try {
            file.inputStream().use { serializer.readFrom(it) }
        } catch (e: Exception) {
            if (e is FileNotFoundException) {
                // The file may have been created after the first attempt, so read it once more
                if (file.exists()) {
                    try {
                        file.inputStream().use { serializer.readFrom(it) }
                    } catch (e2: Exception) {
                        throw e2.mapFileError(file)
                    }
                } else {
                    // The file is still absent after the recheck, so the default value is
                    // returned.
                    serializer.defaultValue
                }
            } else {
                throw e.mapFileError(file)
            }
        }
    }
    

/**
 * Wraps a not-found error with the file's parent directory, and returns any other exception
 * unchanged.
 */
private fun Exception.mapFileError(file: File): Exception {
    return if (this is FileNotFoundException) {
        parentDirectoryException(file.parent, this)
    } else {
        this
    }
}
