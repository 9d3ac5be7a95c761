/*
 * Wraps the account, login and signup API calls so that each HTTP outcome becomes a Kotlin Result,
 * and writes session data into AuthSessionStore. Login and signup send the credentials with the
 * device's ANDROID_ID and pass any returned token to saveSession. fetchAccount stores the
 * subscription fields and logs out on an auth error. isLoggedIn and syncSession only read what
 * those calls left in the store.
 */
package app.auth

import android.content.Context
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import app.preferences.AuthSessionStore
import app.network.ApiErrorParser
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.AccountResponse
import com.alsazo.app.data.model.AuthResponse
import com.alsazo.app.data.model.LoginRequest
import com.alsazo.app.data.model.SignupRequest
import kotlinx.coroutines.flow.first

class AccountRepository(
    private val apiService: ApiService,
    private val prefs: AuthSessionStore,
    private val context: Context
) {

    /**
     * Success needs a 2xx status and a non-null body, and the account is returned only after the
     * DataStore edit finishes, so a failed write lands in the catch and becomes a failure.
     */
    suspend fun fetchAccount(): Result<AccountResponse> {
        return try {
            val response = apiService.getAccount()
            if (response.isSuccessful && response.body() != null) {
                val accountData = response.body()!!
                prefs.dataStore.edit { preferences ->
                    preferences.saveServerSelection(
                        accountData.subscriptionType,
                        accountData.subscriptionExpires
                    )
                }
                Result.success(accountData)
            } else {
                // An auth error clears the token and session keys before the failure is built, so
                // isLoggedIn turns false while the caller sees only an exception.
                if (ApiErrorParser.isAuthError(response)) {
                    prefs.logout()
                }
                val message = if (ApiErrorParser.isAuthError(response)) {
                    "Session expired. Please sign in again."
                } else {
                    "Failed to get account"
                }
                Result.failure(Exception(ApiErrorParser.errorMessage(response, message)))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Takes one snapshot of each flow and returns null when the stored log flag is false,
     * otherwise the current LoginState.
     */
    suspend fun syncSession(): Any? {
        if (!prefs.logFlow.first()) return null
        return prefs.loginFlow.first()
    }

    /**
     * Checks only the in-memory token, so a null, empty or whitespace token counts as logged out.
     */
    fun isLoggedIn(): Boolean = !prefs.tokenState.value.isNullOrBlank()

    suspend fun login(username: String, password: String, rememberMe: Boolean): Result<AuthResponse> {
        return try {
            val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""

            val response = apiService.login(
                loginRequest = LoginRequest(username = username, password = password, device_id = deviceId)
            )

            // A 2xx reply whose body has success false fails just like an HTTP error.
            if (response.isSuccessful && response.body() != null && response.body()!!.success) {
                val body = response.body()!!
                val token = body.token
                // A successful body without a token still returns success, but no session is
                // saved.
                if (token != null) {
                    prefs.saveSession(
                        token = token,
                        username = username,
                        rememberMe = rememberMe,
                        subscriptionType = body.user?.subscriptionType,
                        subscriptionExpires = body.user?.subscriptionExpires
                    )
                    Result.success(body)
                } else {
                    Result.success(body)
                }
            } else {
                Result.failure(Exception(ApiErrorParser.errorMessage(response, "Login failed")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun signup(username: String, password: String, email: String): Result<AuthResponse> {
        return try {
            val deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""

            val response = apiService.signup(
                signupRequest = SignupRequest(
                    username = username,
                    password = password,
                    email = email,
                    device_id = deviceId
                )
            )

            if (response.isSuccessful && response.body() != null && response.body()!!.success) {
                val body = response.body()!!
                val token = body.token
                if (token != null) {
                    // rememberMe false makes saveSession keep the token only in memory and delete
                    // any stored one, and the subscription fields are saved as null.
                    prefs.saveSession(
                        token = token,
                        username = username,
                        rememberMe = false,
                        subscriptionType = null,
                        subscriptionExpires = null
                    )
                    Result.success(body)
                } else {
                    Result.success(body)
                }
            } else {
                Result.failure(Exception(ApiErrorParser.errorMessage(response, "Signup failed")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
