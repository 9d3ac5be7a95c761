/*
 * Wraps the API service to load the server list, download OpenVPN profiles and fetch per-server
 * scramble keys, returning every outcome as a Result and catching exceptions instead of throwing
 * them. The server list is cached in a field that fetchServers writes and getScrambleForServer
 * reads. An auth-error response to fetchServers or downloadConfig logs the session out through the
 * session store. Only those two calls go through executeWithRetry.
 */
package app.auth

import kotlinx.coroutines.delay
import app.network.ApiErrorParser
import app.preferences.AuthSessionStore
import android.util.Log
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.ScrambleKeyRequest
import com.alsazo.app.data.model.ScrambleKeyResponse
import com.alsazo.app.data.model.ScrambleServerConfig
import com.alsazo.app.data.model.Server
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Fetches servers for the authenticated user and logs out when the API signals an invalid session.
 */
class ServerRepository(
    val api: ApiService,
    private val prefs: AuthSessionStore
) {
    /**
     * Replaced on each successful fetch and emptied on an auth error; a failed fetch without an
     * auth error keeps the previous list.
     */
    private var servers: List<Server> = emptyList()

    suspend fun fetchServers(): Result<List<Server>> {
        return try {
            val response = executeWithRetry("getServers") { api.getServers() }

            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx response with a null body or success false falls through to the auth check
                // and ends as a failure.
                if (body != null && body.success) {
                    // A successful body without a server list caches an empty list, so the next
                    // getScrambleForServer call fetches again.
                    servers = body.servers ?: emptyList()
                    return Result.success(servers)
                }
            }

            if (ApiErrorParser.isAuthError(response)) {
                servers = emptyList()
                prefs.logout()
            }

            Result.failure(Exception(ApiErrorParser.errorMessage(response, "Failed to fetch servers")))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /** Looks up the scramble config of a server, loading the server list first if it is still empty. */
    suspend fun getScrambleForServer(serverId: String): ScrambleServerConfig? {
        if (servers.isEmpty()) {
            // If the fetch fails the cache stays empty and the lookup returns null; each later
            // call tries to fetch again.
            fetchServers().getOrNull()?.let { servers = it }
        }
        return servers.find { it.id == serverId }?.scramble
    }

    /** Downloads the OpenVPN profile for the given host and protocol. */
    suspend fun downloadConfig(hostname: String, protocol: String): Result<String> {
        return try {
            val response = executeWithRetry("downloadOvpnConfig") {
                api.downloadOvpnConfig(protocol, hostname)
            }
            // A successful response with a null body throws here, and the catch below turns that
            // into a failure.
            if (response.isSuccessful) return Result.success(response.body()!!.string())
            if (ApiErrorParser.isAuthError(response)) prefs.logout()
            Result.failure(Exception(ApiErrorParser.errorMessage(response, "Failed to download config")))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Fetches the per-server scramble key.
     *
     * If the response echoes a `server_id`, it has to match the requested one; a missing
     * or blank echo is accepted.
     *
     * Unlike [fetchServers], this does NOT retry on transient errors.
     */
    suspend fun fetchScrambleKey(serverId: String): Result<ScrambleKeyResponse> {
        return try {
            val response = api.getScrambleKey(ScrambleKeyRequest(serverId = serverId))
            if (!response.isSuccessful) {
                return Result.failure(RuntimeException("Scramble key HTTP ${response.code()}"))
            }
            val body = response.body()
            if (body == null || !body.success || body.scrambleKey.isNullOrEmpty()) {
                return Result.failure(
                    RuntimeException("Scramble key endpoint returned no key: ${body?.error ?: "empty"}")
                )
            }
            val echoed = body.serverId
            // Requesting "a" and getting back "b" fails, while getting back null or "" is
            // accepted.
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
     * Trace: the first call times out, so it waits 750 ms; the second call fails, so it waits 1500
     * ms. On the third failure attempt is 2, which equals the size, so the exception is rethrown,
     * giving at most three calls. HTTP error responses return normally and are never retried.
     */
    private suspend fun <T> executeWithRetry(label: String, block: suspend () -> T): T {
        var attempt = 0

        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                if (!shouldRetry(e) || attempt >= retryDelaysMs.size) {
                    throw e
                }
                val retryDelay = retryDelaysMs[attempt]
                attempt++
                Log.w(
                    TAG,
                    "$label transient network failure, retrying in ${retryDelay}ms: ${e.message}"
                )
                delay(retryDelay)
            }
        }
    }

    /**
     * Other exceptions, including other IOExceptions, propagate on the first failure.
     */
    private fun shouldRetry(error: Exception): Boolean {
        return error is UnknownHostException ||
                error is ConnectException ||
                error is SocketTimeoutException
    }

    private companion object {
        private const val TAG = "ServerRepository"
        /**
         * Indexed by the attempt count, so the length of the array sets how many retries happen.
         */
        private val retryDelaysMs = longArrayOf(750L, 1500L)
    }
}
