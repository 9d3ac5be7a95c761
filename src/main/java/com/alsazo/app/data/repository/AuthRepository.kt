/*
 * Wraps the ApiService auth calls and keeps the local session in AuthManager in step with them.
 * Each network method turns its response into a Result: success only when the HTTP call succeeded
 * and the body is usable, otherwise a failure whose message ApiErrorParser builds from the
 * response with a fallback text. Thrown exceptions are caught and returned as failures too.
 * Successful signup, login and free mode store the token through saveSession, and fetchAccount
 * refreshes entitlements. startFreeMode reuses login with stored guest credentials before it
 * creates a new anonymous account.
 */
package com.alsazo.app.data.repository

import com.alsazo.app.data.api.ApiErrorParser
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.AccountResponse
import com.alsazo.app.data.model.AnonymousAccountRequest
import com.alsazo.app.data.model.AuthResponse
import com.alsazo.app.data.model.LoginRequest
import com.alsazo.app.data.model.SignupRequest
import app.flow.AuthManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

class AuthRepository(
    private val api: ApiService,
    private val prefs: AuthManager
) {
    /** The service, under the name that the merged coroutine classes read it by. */
    val apiService: ApiService get() = api

    /**
     * Reads the current token snapshot; a null or blank token counts as no session.
     */
    fun hasSession(): Boolean = !prefs.authToken.value.isNullOrBlank()

    suspend fun signup(username: String, password: String, name: String): Result<AuthResponse> {
        return try {
            val response = api.signup(SignupRequest(username = username, email = name, password = password, deviceFingerprint = prefs.getOrCreateInstallId()))
            if (response.isSuccessful && response.body()?.success == true) {
                // A successful body without a token still returns success but leaves the stored
                // session untouched; signup always saves with remember set to false.
                response.body()!!.token?.let { token ->
                    prefs.saveSession(token, username, false)
                }
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception(ApiErrorParser.parseErrorMessage(response, "Signup failed")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun login(username: String, password: String, rememberMe: Boolean): Result<AuthResponse> {
        return try {
            val response = api.login(LoginRequest(username, password))
            // Success needs both a 2xx response and the body's own success flag, so a 200
            // reporting success false becomes a failure.
            if (response.isSuccessful && response.body()?.success == true) {
                response.body()!!.token?.let { token ->
                    prefs.saveSession(token, username, rememberMe, response.body()?.user?.subscriptionType, response.body()?.user?.subscriptionExpires)
                }
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception(ApiErrorParser.parseErrorMessage(response, "Login failed")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun startFreeMode(): Result<AuthResponse> {
        // Reuse the stored guest account before creating a new one
        val existingAccount = prefs.prefs.getString("guest_account_number", null)
        val existingRecovery = prefs.prefs.getString("guest_recovery_key", null)
        // The guest recovery key is sent as the password; if that login fails, the stored keys
        // stay and a new anonymous account is requested below.
        if (!existingAccount.isNullOrBlank() && !existingRecovery.isNullOrBlank()) {
            val loginResult = login(existingAccount, existingRecovery, rememberMe = true)
            if (loginResult.isSuccess) return loginResult
        }

        return try {
            val response = api.createAnonymousAccount(
                AnonymousAccountRequest(
                    deviceFingerprint = prefs.getOrCreateInstallId(),
                    attribution = mapOf("source" to "android_free")
                )
            )
            // A token is required here, so the later token!! cannot throw.
            if (response.isSuccessful && response.body()?.success == true && response.body()?.token != null) {
                val body = response.body()!!
                // Falls back from account number to the user's username, then to "guest"; with
                // accountNumber null and username "u1", account is "u1".
                val account = body.accountNumber ?: body.user?.username ?: "guest"
                // The recovery key is kept only when an account number came back, so guest
                // credentials are stored only as an account-number and key pair.
                val recoveryKey = body.accountNumber?.let { body.recoveryKey }
                if (recoveryKey != null) {
                    prefs.prefs.edit()
                        .putString("guest_account_number", account)
                        .putString("guest_recovery_key", recoveryKey)
                        .apply()
                }
                prefs.saveSession(
                    token = body.token!!,
                    name = account,
                    remember = true,
                    subscriptionType = body.user?.subscriptionType,
                    subscriptionExpires = body.user?.subscriptionExpires
                )
                Result.success(body)
            } else {
                Result.failure(Exception(ApiErrorParser.parseErrorMessage(response, "Could not start free mode")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchAccount(): Result<AccountResponse> {
        return try {
            val response = api.getAccount()
            if (response.isSuccessful && response.body() != null) {
                prefs.saveEntitlements(response.body()!!.subscriptionType, response.body()!!.subscriptionExpires)
                Result.success(response.body()!!)
            } else {
                // An unauthorized reply clears the local session, so hasSession turns false and
                // the caller sees a session-expired message.
                if (ApiErrorParser.isUnauthorized(response)) {
                    prefs.logout()
                }
                val message = if (ApiErrorParser.isUnauthorized(response)) "Session expired. Please sign in again." else "Failed to get account"
                Result.failure(Exception(ApiErrorParser.parseErrorMessage(response, message)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getRememberedUsername(): String? {
        // Takes only the first value each flow emits; without remember-me no username is returned.
        if (!prefs.rememberMe.first()) {
            return null
        }
        return prefs.username.first()
    }

    suspend fun logout() {
        val token = prefs.authToken.value
        // The server is only contacted when a token exists; its failures and the 10-second timeout
        // are swallowed by runCatching.
        if (!token.isNullOrBlank()) {
            // Server-side logout is best effort; local session is cleared regardless
            runCatching {
                withTimeout(10000L) { api.logout() }
            }
        }
        prefs.logout()
    }
}
