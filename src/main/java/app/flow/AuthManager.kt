/*
 * Keeps the signed-in session and app settings in two stores: the auth token and install id live
 * in SharedPreferences, while settings, profile and entitlement data live in the DataStore
 * returned by getDataStore(). The token is read once at construction into authToken, which outside
 * code observes through authStateFlow. saveSession and logout update both that in-memory value and
 * the stores. Each settings Flow is a PreferenceFlow view over the same DataStore data, told apart
 * only by its mode number. Writers such as saveSession, saveEntitlements and cacheAccountMeta
 * write into the same DataStore those views are built on.
 */
package app.flow

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.alsazo.app.data.model.AccountResponse
import com.alsazo.app.data.model.SplitTunnelMode
import com.alsazo.app.data.model.VpnProtocol
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AuthManager(@JvmField val context: Context) {
    /**
     * Read-only view of authToken, assigned in init so outside code can observe the token but not
     * set it.
     */
    val authStateFlow: StateFlow<String?>

    /**
     * Must stay declared before authToken: property initializers run in order, and authToken's
     * initializer calls getPrefs(), so moving this below would read it before it is set and fail
     * at construction.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Seeded from the stored auth_token, so it starts null unless a remembered session was saved.
     */
    @JvmField val authToken: MutableStateFlow<String?> = MutableStateFlow(getPrefs().getString("auth_token", null))

    init {

        authStateFlow = authToken.asStateFlow()
    }

    // Mapped views of the preference data, one per kind index.
    val protocol: Flow<VpnProtocol> = PreferenceFlow(getDataStore().data, 10)
    val username: Flow<String?> = PreferenceFlow(getDataStore().data, 12)
    val rememberMe: Flow<Boolean> = PreferenceFlow(getDataStore().data, 13)
    val selectedServerId: Flow<String?> = PreferenceFlow(getDataStore().data, 14)
    val autoReconnect: Flow<Boolean> = PreferenceFlow(getDataStore().data, 15)
    val keepVpnConnected: Flow<Boolean> = PreferenceFlow(getDataStore().data, 16)
    val killSwitch: Flow<Boolean> = PreferenceFlow(getDataStore().data, 17)
    val subscriptionType: Flow<String?> = PreferenceFlow(getDataStore().data, 18)
    val subscriptionExpires: Flow<String?> = PreferenceFlow(getDataStore().data, 19)
    val onboardingCompleted: Flow<Boolean> = PreferenceFlow(getDataStore().data, 1)
    val batteryOptPrompted: Flow<Boolean> = PreferenceFlow(getDataStore().data, 2)
    val adBlockEnabled: Flow<Boolean> = PreferenceFlow(getDataStore().data, 3)
    val reliabilityMonitorEnabled: Flow<Boolean> = PreferenceFlow(getDataStore().data, 4)
    val splitTunnelEnabled: Flow<Boolean> = PreferenceFlow(getDataStore().data, 5)
    val splitTunnelMode: Flow<SplitTunnelMode> = PreferenceFlow(getDataStore().data, 6)
    val selectedApps: Flow<Set<String>> = PreferenceFlow(getDataStore().data, 7)
    val directApps: Flow<Set<String>> = PreferenceFlow(getDataStore().data, 8)
    val paywallSeen: Flow<Boolean> = PreferenceFlow(getDataStore().data, 9)

    init {
        // The data flow is obtained here without keeping a mapped view of it.
        getDataStore().data
        getDataStore().data
        getDataStore().data
    }

    /**
     * Mode 11 completes the indices: the views above and this one use each number from 1 to 19
     * exactly once.
     */
    val isFreeSession: Flow<Boolean> = PreferenceFlow(getDataStore().data, 11)


    /**
     * Removes the token and every SharedPreferences key starting with wireguard_config_, then
     * wipes all DataStore keys, settings included, and clears the in-memory token last.
     */
    suspend fun logout() {
        getPrefs().edit {
            remove("auth_token")
            val walletKeys = getPrefs().all.keys.filter { it.startsWith("wireguard_config_") }
            walletKeys.forEach { remove(it) }
        }
        getDataStore().edit {
            it.clear()
        }
        authToken.value = null
    }

    /**
     * Returns paywallSeen from a single snapshot of the store, false when the key was never
     * written.
     */
    suspend fun readBooleanSetting(): Boolean {
        val prefs = getDataStore().data.first()
        return prefs[PreferenceKeys.paywallSeen] ?: false
    }

    /**
     * Reads successfulConnects inside an edit transaction, so the read is ordered after any
     * pending edits; the captured value is returned once the edit completes, and is 0 when the key
     * is absent.
     */
    suspend fun fetchCount(): Int {
        var count = 0
        getDataStore().edit { prefs ->
            count = prefs[PreferenceKeys.successfulConnects] ?: 0
        }
        return count
    }

    suspend fun saveSession(
        token: String,
        name: String,
        remember: Boolean,
        subscriptionType: String? = null,
        subscriptionExpires: String? = null
    ) {

        // Set before the stores are touched, so observers see the new token even when remember is
        // false. Example: with remember = false the token lives only here, and a new AuthManager
        // would start with null.
        authToken.value = token

        if (remember) {
            getPrefs().edit { putString("auth_token", token) }
        } else {
            getPrefs().edit { remove("auth_token") }
        }
        getDataStore().edit {
            it[PreferenceKeys.username] = name
            it[PreferenceKeys.rememberMe] = remember
            // A null argument removes the stored value instead of leaving an older subscription in
            // place.
            if (subscriptionType != null) it[PreferenceKeys.subscriptionType] = subscriptionType else it.remove(PreferenceKeys.subscriptionType)
            if (subscriptionExpires != null) it[PreferenceKeys.subscriptionExpires] = subscriptionExpires else it.remove(PreferenceKeys.subscriptionExpires)
        }
    }

    /**
     * Stores t under paywallShownAt as given, with no unit conversion.
     */
    suspend fun saveTimestamp(t: Long) {
        getDataStore().edit { prefs ->
            prefs[PreferenceKeys.paywallShownAt] = t
        }
    }

    suspend fun saveProtocol(protocol: VpnProtocol) {
        // Persists the enum constant's name, not its ordinal.
        getDataStore().edit { it[PreferenceKeys.protocol] = protocol.name }
    }

    /**
     * Every call goes back through context.dataStore; the views, the writers and the app.flow
     * helpers all reach the store this way.
     */
    fun getDataStore(): DataStore<Preferences> = context.dataStore

    /**
     * The first call creates the default SharedPreferences, and construction already makes that
     * call through authToken.
     */
    private fun getPrefs(): SharedPreferences = prefsLazy.value

    /** Kotlin callers read the stores as properties; Java keeps getDataStore(). */
    val dataStore: DataStore<Preferences> @JvmName("dataStoreProperty") get() = getDataStore()
    /**
     * The JvmName annotations are needed because the default getters would be getDataStore() and
     * getPrefs(), which clash on the JVM with the functions of the same names.
     */
    val prefs: SharedPreferences @JvmName("sharedPreferences") get() = getPrefs()

    /** The end of the free session as stored (free_until, an ISO-8601 instant), null when absent. */
    val disconnectedAtMs: Flow<String?> = getDataStore().data.map { p -> p[PreferenceKeys.freeUntil] }.distinctUntilChanged()

    /**
     * Null for either argument deletes that key; both keys are written in one transaction.
     */
    suspend fun saveEntitlements(subscriptionType: String?, subscriptionExpires: String?) {
        getDataStore().edit {
            if (subscriptionType != null) it[PreferenceKeys.subscriptionType] = subscriptionType else it.remove(PreferenceKeys.subscriptionType)
            if (subscriptionExpires != null) it[PreferenceKeys.subscriptionExpires] = subscriptionExpires else it.remove(PreferenceKeys.subscriptionExpires)
        }
    }

    /** Caches the account's entitlement and free-session end so the flows above see them. */
    suspend fun cacheAccountMeta(account: AccountResponse) {
        // Entitlements and the free-session data are written in two separate edit transactions, so
        // a collector can observe the first change before the second.
        saveEntitlements(account.subscriptionType, account.subscriptionExpires)
        @Suppress("UNCHECKED_CAST")
        getDataStore().edit(PrefsWorkerLambda(account.freeUntil, null, 1) as suspend (MutablePreferences) -> Unit)
    }

    fun getOrCreateInstallId(): String {
        val existing = getPrefs().getString("install_id", null)
        // A blank stored value counts as missing and is replaced.
        if (!existing.isNullOrBlank()) return existing

        val newId = UUID.randomUUID().toString()
        // The core-ktx edit applies asynchronously by default, so the new id is returned before
        // the write reaches disk.
        getPrefs().edit { putString("install_id", newId) }
        return newId
    }

    companion object {
        /**
         * Fixed set of package names on the companion, so it is shared rather than rebuilt for
         * each instance.
         */
        val splitTunnelingAppsRestricted = setOf(
            "com.MobileTicket",
            "com.autonavi.minimap",
            "com.baidu.BaiduMap",
            "com.baidu.searchbox",
            "com.cainiao.wireless",
            "com.dianping.v1",
            "com.eg.android.AlipayGphone",
            "com.jingdong.app.mall",
            "com.netease.cloudmusic",
            "com.qiyi.video",
            "com.sankuai.meituan",
            "com.sdu.didi.psnger",
            "com.sina.weibo",
            "com.smile.gifmaker",
            "com.ss.android.ugc.aweme",
            "com.ss.android.article.news",
            "com.taobao.taobao",
            "com.taobao.idlefish",
            "com.tencent.mm",
            "com.tencent.mobileqq",
            "com.tencent.qqlive",
            "com.tencent.qqmusic",
            "com.tmall.wireless",
            "com.xingin.xhs",
            "com.xunmeng.pinduoduo",
            "com.youku.phone",
            "com.zhihu.android",
            "ctrip.android.view",
            "me.ele",
            "tv.danmaku.bili"
        )

        /**
         * Second fixed package-name set; none of its names also appears in
         * splitTunnelingAppsRestricted.
         */
        val splitTunnelingApps = setOf(
            "com.unblockme.chat",
            "im.vector.app",
            "io.element.android.x",
            "io.element.android.x.debug",
            "org.unifiedpush.distributor.sunup",
            "com.google.android.youtube",
            "com.zhiliaoapp.musically",
            "com.zhiliaoapp.musically.go",
        )
    }
}

/** One of AuthManager's mapped views of the preferences data: MappedFlow with its mode. */
@Suppress("UNCHECKED_CAST", "FunctionName")
private fun <T> PreferenceFlow(source: Flow<Preferences>, mode: Int): Flow<T> = MappedFlow(source, mode) as Flow<T>
