/*
 * Fetches, starts or claims a free session through the API. All three public calls go through
 * executeFreeSession. On a successful response with a non-null body, it caches the session expiry
 * and the seconds left. It then runs a preferences edit built from the expiry and returns the
 * body. Any other response, or any exception thrown along the way, becomes a Result failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alsazo.app.data.repository

import app.flow.AuthManager
import app.flow.PrefsWorkerLambda
import app.session.cacheFreeSession
import com.alsazo.app.data.api.ApiErrorParser
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.FreeSessionResponse
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import okhttp3.internal.http.toHttpDateOrNull
import retrofit2.Response

class FreeSessionRepository(
    private val api: ApiService,
    private val prefs: AuthManager
) {
    suspend fun getFreeSession(): Result<FreeSessionResponse> =
        executeFreeSession { api.getFreeSession() }

    suspend fun startFreeSession(): Result<FreeSessionResponse> =
        executeFreeSession { api.startFreeSession() }

    suspend fun claimFreeReward(nonce: String): Result<FreeSessionResponse> =
        executeFreeSession { api.claimFreeReward(mapOf("nonce" to nonce, "network" to "unity")) }

    private suspend fun executeFreeSession(
        request: suspend () -> Response<FreeSessionResponse>
    ): Result<FreeSessionResponse> {
        return try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // The server's Date header, parsed as an HTTP date, gives the server clock in
                // epoch millis. If the header is missing or cannot be parsed, the cache receives
                // null.
                val serverMillis = response.headers()["Date"]?.toHttpDateOrNull()?.time
                cacheFreeSession(body.freeUntil, body.secondsLeft, serverMillis)
                prefs.getDataStore().edit(PrefsWorkerLambda(body.freeUntil, null, 1) as suspend (MutablePreferences) -> Unit)
                Result.success(body)
            } else {
                // Both a non-2xx status and a 2xx response with no body end up here, and the
                // parser is given a default message.
                Result.failure(Exception(ApiErrorParser.parseErrorMessage(response, "Free session unavailable")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    companion object {
        @Volatile
        var cacheTimestamp = 0L

        @Volatile
        var instance: Anchor? = null
    }
}
