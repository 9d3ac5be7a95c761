/*
 * Keeps the login session in two places: the auth token in a private SharedPreferences file
 * mirrored by an in-memory StateFlow, and all other session data in a Preferences DataStore.
 * saveSession and logout change the token flow first and then the persisted copies, so tokenState
 * readers see the change before the disk writes finish. Every exposed Flow maps the same DataStore
 * stream through its own converter, so any edit re-emits each of them.
 */
package app.preferences

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AuthSessionStore(private val context: Context) {

    /**
     * Lazy, but the tokenState initializer reads it at once, so the file is opened when the store
     * is constructed.
     */
    private val prefs by lazy { context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE) }

    val dataStore: DataStore<Preferences> get() = context.dataStore

    /**
     * Seeded from disk, so only a token saved with rememberMe true carries over to a new instance.
     */
    val tokenState = MutableStateFlow<String?>(
        prefs.getString("auth_token", null)
    )

    val authState: StateFlow<String?> = tokenState.asStateFlow()

    val loginFlow: Flow<LoginState> =
        dataStore.data.map { preferences -> preferences.toLoginState() }

    val logFlow: Flow<Boolean> =
        dataStore.data.map { preferences -> preferences.toLogState() }

    val connectionFlow: Flow<ConnectionState> =
        dataStore.data.map { preferences -> preferences.toConnectionState() }

    val configFlow: Flow<ConfigSettingsState> =
        dataStore.data.map { preferences -> preferences.toConfigState() }

    val settingsFlow: Flow<SettingsState> =
        dataStore.data.map { preferences -> preferences.toSettingsState() }

    val statusFlow: Flow<StatusState> =
        dataStore.data.map { preferences -> preferences.toStatusState() }

    val accountFlow: Flow<AccountState> =
        dataStore.data.map { preferences -> preferences.toAccountState() }

    val serverListFlow: Flow<ServerListState> =
        dataStore.data.map { preferences -> preferences.toServerListState() }

    val protocolFlow: Flow<ProtocolFilterState> =
        dataStore.data.map { preferences -> preferences.toProtocolFilterState() }

    val subscriptionFlow: Flow<SubscriptionState> =
        dataStore.data.map { preferences -> preferences.toSubscriptionState() }

    val userFlow: Flow<UserState> =
        dataStore.data.map { preferences -> preferences.toUserState() }

    suspend fun saveSession(
        token: String,
        username: String,
        rememberMe: Boolean,
        subscriptionType: String?,
        subscriptionExpires: String?
    ) {
        tokenState.value = token
        // rememberMe false also deletes a token left by an earlier remembered login; apply writes
        // asynchronously.
        if (rememberMe) {
            prefs.edit().putString("auth_token", token).apply()
        } else {
            prefs.edit().remove("auth_token").apply()
        }
        // Inside this lambda prefs names the DataStore preferences, not the SharedPreferences
        // field.
        dataStore.edit { prefs ->
            prefs.saveConnectionSettings(username, rememberMe, subscriptionType, subscriptionExpires)
        }
    }

    suspend fun saveSelectedServer(hostname: String) {
        dataStore.edit { prefs ->
            prefs.setSelectedServer(hostname)
        }
    }

    suspend fun logout() {
        tokenState.value = null
        prefs.edit().remove("auth_token").apply()
        dataStore.edit { prefs ->
            prefs.clearSessionKeys()
        }
    }

    suspend fun readVpnFlag(): Boolean {
        // A missing key yields null, which is not equal to true, so an unset flag reads as false.
        return dataStore.data.first()[PreferenceKeys.VPN_FLAG] == true
    }
}
