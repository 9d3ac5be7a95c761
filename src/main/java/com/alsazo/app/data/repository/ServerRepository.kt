package com.alsazo.app.data.repository

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.flow.AuthManager
import app.flow.PreferenceKeys
import app.flow.PrefsWorkerLambda
import com.alsazo.app.data.api.ApiErrorParser
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.ForSureEnhancedCredential
import com.alsazo.app.data.model.PrivateDeviceEnrollmentRequest
import com.alsazo.app.data.model.PrivateDeviceRequest
import com.alsazo.app.data.model.ScrambleKeyRequest
import com.alsazo.app.data.model.ScrambleKeyResponse
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.model.WireGuardConfigRequest
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/**
 * The server catalogue of the sing-box version, its DataStore cache, and the private-transport
 * calls made per server (device enrollment and FORSURE credentials). The catalogue is cached as a
 * [LiveServerCache] in PreferenceKeys.cachedServersJson and read back with [ServerListUtils]; the
 * free-access flags are applied on every read, so a cached list follows the current session.
 */
class ServerRepository(
    val apiService: ApiService,
    private val prefs: AuthManager,
    context: Context
) {
    /**
     * The catalogue last fetched in this process, with the access flags applied; empty until a
     * fetch succeeds. Logout empties it. The callers know it under this name.
     */
    @Volatile
    var protocol: List<Server> = emptyList()

    private fun hasSession(): Boolean = !prefs.authToken.value.isNullOrBlank()

    /**
     * Fetches the catalogue (12 s per attempt, transient network errors retried), caches it and
     * returns it with the access flags applied. A 401 also empties the in-memory list and logs out.
     */
    suspend fun fetchServers(): Result<List<Server>> {
        return try {
            val response = withRetry("getServers") { withTimeout(FETCH_TIMEOUT_MS) { apiService.getServers() } }
            val body = response.body()
            if (response.isSuccessful && body != null && body.success) {
                val catalogue = body.servers ?: emptyList()
                val servers = visibleServers(hasSession(), catalogue)
                protocol = servers
                val json = Gson().toJson(LiveServerCache(CACHE_VERSION, catalogue))
                prefs.getDataStore().edit(PrefsWorkerLambda(json, null, 0) as suspend (MutablePreferences) -> Unit)
                Result.success(servers)
            } else {
                if (ApiErrorParser.isUnauthorized(response)) {
                    protocol = emptyList()
                    prefs.logout()
                }
                Result.failure(Exception(ApiErrorParser.parseErrorMessage(response, "Failed to fetch servers")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The cached catalogue with the access flags applied; empty when nothing is cached or the
     * cache cannot be read.
     */
    suspend fun loadServers(): List<Server> {
        val hasSession = hasSession()
        val json = prefs.getDataStore().data.first()[PreferenceKeys.cachedServersJson]
        if (json.isNullOrBlank()) {
            return emptyList()
        }
        val servers = try {
            ServerListUtils.parseServers(json)
        } catch (e: Exception) {
            Log.w(TAG, "Cached server list unreadable: ${e.message}")
            return emptyList()
        }
        return visibleServers(hasSession, servers)
    }

    /** Stores the chosen server's id in PreferenceKeys.selectedServer. */
    suspend fun selectServer(serverId: String) {
        prefs.getDataStore().edit(PrefsWorkerLambda(serverId, null, 2) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Fetches the per-server scramble key (the older version's WireGuard-scramble relay).
     *
     * If the response echoes a `server_id`, it has to match the requested one; a missing
     * or blank echo is accepted.
     *
     * Unlike [fetchServers], this does NOT retry on transient errors.
     */
    suspend fun fetchScrambleKey(serverId: String): Result<ScrambleKeyResponse> {
        return try {
            val response = apiService.getScrambleKey(ScrambleKeyRequest(serverId = serverId))
            if (!response.isSuccessful) {
                return Result.failure(RuntimeException("Scramble key HTTP ${response.code()}"))
            }
            val body = response.body()
            // An empty key string counts as no key, the same as a null one.
            if (body == null || !body.success || body.scrambleKey.isNullOrEmpty()) {
                return Result.failure(
                    RuntimeException("Scramble key endpoint returned no key: ${body?.error ?: "empty"}")
                )
            }
            val echoed = body.serverId
            if (!echoed.isNullOrBlank() && echoed != serverId) {
                return Result.failure(
                    RuntimeException(
                        "Scramble key server_id mismatch: requested=$serverId echoed=$echoed"
                    )
                )
            }
            Result.success(body)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Asks for the FORSURE credential of a server. A refusal carries the server's error text, or
     * ApiErrorParser's FORSURE fallback; a 401 also logs out.
     */
    suspend fun fetchForSureCredential(serverId: String): Result<ForSureEnhancedCredential> {
        return try {
            val response = withRetry("forSureEnhancedCredential") { apiService.forSureEnhancedCredential(WireGuardConfigRequest(serverId)) }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                if (ApiErrorParser.isUnauthorized(response)) {
                    prefs.logout()
                }
                val (code, message) = ApiErrorParser.parseError(response)
                Log.w(TAG, "FORSURE credential refused server=$serverId http=${response.code()} code=$code")
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Enrolls this device's key for a server's private transport: asks for a challenge, has
     * [signer] sign it with the device key, and sends the signature. Gives the generation that the
     * server accepted (the one sent, when the reply leaves it out).
     */
    suspend fun enrollPrivateDevice(
        serverId: String,
        device: String,
        publicKey: String,
        generation: Long,
        signer: suspend (String) -> String
    ): Result<Long> {
        return try {
            val request = PrivateDeviceRequest(serverId, device, publicKey, generation)
            val challengeResponse = withRetry("privateDeviceChallenge") { apiService.privateDeviceChallenge(request) }
            val challengeBody = challengeResponse.body()
            val challenge = challengeBody?.challenge
            if (!challengeResponse.isSuccessful || challenge.isNullOrBlank()) {
                if (ApiErrorParser.isUnauthorized(challengeResponse)) {
                    prefs.logout()
                }
                return Result.failure(
                    Exception(challengeBody?.error ?: ApiErrorParser.parseErrorMessage(challengeResponse, "Private device challenge failed"))
                )
            }
            val signature = signer(challenge)
            val enrollment = PrivateDeviceEnrollmentRequest(serverId, device, publicKey, generation, challenge, signature)
            val response = withRetry("enrollPrivateDevice") { apiService.enrollPrivateDevice(enrollment) }
            val body = response.body()
            if (response.isSuccessful && body?.success == true) {
                Result.success(body.generation ?: generation)
            } else {
                if (ApiErrorParser.isUnauthorized(response)) {
                    prefs.logout()
                }
                Result.failure(Exception(body?.error ?: ApiErrorParser.parseErrorMessage(response, "Private device enrollment failed")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Runs block, retrying only on transient network exceptions; HTTP errors come back as values
     * and are never retried. With two delays this makes at most three attempts, waiting 750 ms and
     * then 1500 ms.
     */
    private suspend fun <T> withRetry(label: String, block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                if (!shouldRetry(e) || attempt >= RETRY_DELAYS_MS.size) {
                    throw e
                }
                val retryDelay = RETRY_DELAYS_MS[attempt]
                attempt++
                Log.w(TAG, "$label transient network failure, retrying in ${retryDelay}ms: ${e.message}")
                delay(retryDelay)
            }
        }
    }

    private fun shouldRetry(error: Exception): Boolean =
        error is UnknownHostException || error is ConnectException || error is SocketTimeoutException

    private companion object {
        private const val TAG = "ServerRepository"
        private const val FETCH_TIMEOUT_MS = 12_000L

        /** The liveCatalogVersion that ServerListUtils.parseServers accepts. */
        private const val CACHE_VERSION = 1
        private val RETRY_DELAYS_MS = longArrayOf(750L, 1500L)
    }
}

/**
 * The catalogue as this session may use it: free servers stay open, and any other server that
 * the catalogue does not mark itself needs an upgrade unless a session is signed in
 * (ServerListUtils.applyFreeAccessFlags).
 */
fun visibleServers(hasSession: Boolean, servers: List<Server>): List<Server> =
    ServerListUtils.applyFreeAccessFlags(hasSession, servers)
