/*
 * Wraps the two enhanced-presence calls on ApiService. One is a heartbeat carrying the connection,
 * server, app version and byte counters; the other stops presence for a connection. Each returns
 * true only when the HTTP response succeeded and its body's success flag is true. Any other error
 * is logged and becomes false, while cancellation is rethrown. The class keeps no state besides
 * the api, so the calls can be made in any order.
 */
package com.alsazo.app.vpn

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.EnhancedPresenceRequest
import com.alsazo.app.data.model.EnhancedPresenceStopRequest

class EnhancedPresenceReporter(private val api: ApiService) {

    suspend fun sendHeartbeat(
        connectionId: String,
        serverId: String,
        appVersion: String,
        rxBytes: Long,
        txBytes: Long
    ): Boolean {
        // Any thrown error other than cancellation is logged and turned into false; cancellation
        // propagates to the caller.
        return runCatching {
            // Negative counters are clamped before sending, so rxBytes of -5 is reported as 0.
            val response = api.reportEnhancedPresence(
                EnhancedPresenceRequest(
                    connectionId = connectionId,
                    server = serverId,
                    appVersion = appVersion,
                    bytesReceived = rxBytes.coerceAtLeast(0L),
                    bytesSent = txBytes.coerceAtLeast(0L)
                )
            )
            // A null body yields false even when the status is successful.
            response.isSuccessful && response.body()?.success == true
        }.onFailure { error ->
            if (error is CancellationException) throw error
            Log.w("EnhancedPresence", "Enhanced presence heartbeat failed: ${error.message}")
        }.getOrDefault(false)
    }

    suspend fun stopPresence(sessionId: String): Boolean {
        return runCatching {
            // The session id is sent in the request's connectionId field.
            val response = api.stopEnhancedPresence(
                EnhancedPresenceStopRequest(connectionId = sessionId)
            )
            response.isSuccessful && response.body()?.success == true
        }.onFailure { error ->
            if (error is CancellationException) throw error
            Log.w("EnhancedPresence", "Enhanced presence stop failed: ${error.message}")
        }.getOrDefault(false)
    }

}
