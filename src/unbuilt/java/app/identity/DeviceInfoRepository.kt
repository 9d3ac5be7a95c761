/*
 * Gathers device and privacy identifiers by combining a static, a dynamic and a privacy data
 * source with the session repository. buildDeviceInfoProto reads the current allow flags from
 * _allowedFlow and copies only the permitted, non-empty identifiers into a PrivacyIdentifiers
 * message. UUID strings are converted to ByteString first. Store-package lookups take their
 * package list from the session configuration.
 */
package app.identity

import com.google.protobuf.ByteString
import core.ContextHolder
import talnetix.AdvertisingIdInitializer
import talnetix.BillingDataSource
import talnetix.ProductCache
import identity.InstallIdStore
import identity.UserIdStore
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.SearchIcons
import ads.events.DeviceIds
import ads.events.DynamicDeviceInfo
import proto.PrivacyIdentifiers
import util.DismissIcons

class DeviceInfoRepository(
    val staticDeviceInfoDataSource: BillingDataSource,
    val dynamicDeviceInfoDataSource: ProductCache,
    val privacyDeviceInfoDataSource: AdvertisingIdInitializer,
    val sessionRepository: SessionRepository,
) {
    /**
     * Holds the allow flags read by buildDeviceInfoProto; it starts as the proto default instance,
     * so every flag reads false and no identifier is added until a new value is set.
     */
    val _allowedFlow = MutableStateFlow(
        DeviceIds.getDefaultInstance()
    )

    // Read from the player prefs stored under this app's package name
    val cloudUserId: String? = SearchIcons.getPreferenceString(
        (ContextHolder.applicationContext?.packageName ?: "") + ".v2.playerprefs",
        "unity.cloud_userid"
    )

    val dynamicInfoFlow = dynamicDeviceInfoDataSource.deviceInfoFlow

    fun getDynamicDeviceInfo(): DynamicDeviceInfo = dynamicDeviceInfoDataSource.fetchDynamicDeviceInfo(false)

    /**
     * A missing preference gives null, and any failure while parsing or converting, such as text
     * that is not a UUID, is caught and also gives null.
     */
    suspend fun getStoredUserId(): ByteString? {
        val storedId = SearchIcons.getPreferenceString("supersonic_shared_preferen", "auid")
        return try {
            storedId
                ?.let(UUID::fromString)
                ?.let(DismissIcons::toByteString)
        } catch (e: Throwable) {
            null
        }
    }

    fun buildDeviceInfoProto(): PrivacyIdentifiers {
        val currentIds = _allowedFlow.value
        // Runs before any identifier is read from the privacy data source.
        privacyDeviceInfoDataSource.initializeAdvertisingIds()
        val data = PrivacyIdentifiers.newBuilder()

        // Empty strings are filtered out before UUID.fromString, so an unset id simply leaves the
        // field absent.
        if (currentIds.allowUserIds) {
            UserIdStore.getInstance()
                .id
                ?.takeIf { it.isNotEmpty() }
                ?.let(UUID::fromString)
                ?.let(DismissIcons::toByteString)
                ?.let { data.setUserId(it) }

            InstallIdStore.getInstance()
                .id
                ?.takeIf { it.isNotEmpty() }
                ?.let(UUID::fromString)
                ?.let(DismissIcons::toByteString)
                ?.let(data::setInstallId)
        }

        if (currentIds.allowFirebaseId) {
            privacyDeviceInfoDataSource.firebaseIdProvider.invoke()
                ?.takeIf { it.isNotEmpty() }
                ?.let(data::setFirebaseId)
        }

        if (currentIds.allowAppSetId) {
            privacyDeviceInfoDataSource.appSetIdSource.appSetId.value
                ?.takeIf { it.isNotEmpty() }
                ?.let(data::setAppSetId)
        }

        // Identifiers that are disallowed, null or empty stay unset in the built message.
        return data.build()
    }

    suspend fun getAdditionalStorePackages(): Any? {
        val configuration = sessionRepository.getSessionConfiguration()
        return staticDeviceInfoDataSource.getInstalledStorePackages(configuration.additionalStorePackagesList)
    }
}
