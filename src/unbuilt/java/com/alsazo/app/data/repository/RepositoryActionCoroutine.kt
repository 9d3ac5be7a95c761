/*
 * Dispatches on a kind code and returns Any?, so every caller must cast the result to match the
 * kind it passed. The input and extra values are cast blindly, and a mismatched kind throws
 * ClassCastException. Kind 1 bridges OkHttp's callback-based enqueue into a cancellable
 * suspension. Kind 2 always yields a Pair whose second value is true.
 */
package com.alsazo.app.data.repository

import app.billing.BillingCallback
import app.cronet.CancelAction
import app.flow2.FileSource
import app.flow2.RequestRunner
import app.flow2.ServerRequest
import app.storage.fileNotFound
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.FileNotFoundException

/**
 * Runs one suspend action chosen by [kind]: 1 checks a health endpoint, 2 reads through a
 * [RequestRunner] and turns a failure into an error state, any other kind reads a [FileSource].
 */
class RepositoryActionCoroutine(
    private val kind: Int,
    private val input: Any?,
    private val extra: Any? = null
) {
    suspend fun run(): Any? {
        return when (kind) {
            1 -> {
                val request = Request.Builder()
                    .url(input as String)
                    .header("Cache-Control", "no-cache")
                    .header("Connection", "close")
                    .build()
                val call = (extra as OkHttpClient).newCall(request)
                suspendCancellableCoroutine<Response> { continuation ->
                    continuation.invokeOnCancellation(CancelAction(call, 1))
                    call.enqueue(BillingCallback(continuation))
                }.use { response ->
                    check(response.code in 200..299) { "Health endpoint returned HTTP ${response.code}" }
                }
                Unit
            }
            2 -> {
                val request = input as RequestRunner
                try {
                    Pair(
                        RequestRunner.execute(request, true),
                        true
                    )
                } catch (error: Throwable) {
                    // The caught error is packed into a ServerRequest together with the retry
                    // policy's next delay, instead of being rethrown.
                    Pair(
                        ServerRequest(errorType = error, attemptNumber = request.retryPolicy().nextDelay()),
                        true
                    )
                }
            }
            else -> {
                val source = input as FileSource
                val fileStream = source.file
                try {
                    fileStream.inputStream().use { source.decoder.decode(it) }
                } catch (e: FileNotFoundException) {
                    if (fileStream.exists()) {
                        try {
                            fileStream.inputStream().use { source.decoder.decode(it) }
                        } catch (retryError: Exception) {
                            // A second FileNotFoundException is rewrapped together with the parent
                            // directory, while other errors propagate unchanged.
                            throw if (retryError is FileNotFoundException) fileNotFound(fileStream.parent, retryError) else retryError
                        }
                    } else {
                        source.decoder.fallback()
                    }
                }
            }
        }
    }
}
