/*
 * Builds the protobuf InitializationRequest sent when the ads SDK initializes. buildInitRequest
 * fills in identity, fixed device facts, session data, extras, module parameters, the mediation
 * blob, referrer, Google app id, capabilities and installer package. It then passes its
 * ServiceHelper to populateDeviceInfo, which adds the values that change over time. applyToRequest
 * reruns only that changing part on a copy of an existing request. Both paths fill the builder
 * held in ServiceHelper.wrapped, and populateDeviceInfo starts from the DeviceInfo already on that
 * builder, so the fixed device fields must be set before it runs.
 */
package ad.webview

import talnetix.DeferredProvider
import talnetix.InstallReferrerDataSource
import talnetix.ModuleInitConfig
import ads.events.Capabilities
import ads.events.DeviceInfo
import ads.events.InitializationRequest
import app.capabilities.GatherQuickCapabilities
import ads.support.Globals
import app.identity.AdRequestProvider
import app.identity.DeviceInfoRepository
import app.identity.SessionRepository
import app.identity.SessionRepositoryImpl
import app.identity.TcfStringReader
import app.json.JsonFlattener
import app.metadata.MediationInitBlobMetadataReader
import app.metadata.MediationTraitsMetadataReader
import app.prefs.PreferencesReader
import app.support.InitTracker
import app.support.ServiceHelper
import com.google.protobuf.ByteString
import com.unity3d.ads.UnityAds
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale
import android.os.Build
import android.os.SystemClock

class InitRequestBuilder(
    private val clientInfoProvider: ClientInfoProvider,
    private val sessionRepository: SessionRepository,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val legacyUserConsentRepository: AdRequestProvider,
    private val mediationInitBlobMetadataReader: MediationInitBlobMetadataReader,
    private val installReferrerDataSource: InstallReferrerDataSource,
    private val googleAppIdDataSource: DeferredProvider,
    private val moduleInitParamsDataSource: ModuleInitConfig,
    private val mediationTraitsMetadataReader: MediationTraitsMetadataReader,
    private val gatherQuickCapabilities: GatherQuickCapabilities,
    private val tcfRepository: TcfStringReader
){
  /**
   * Evaluated once per builder instance on first access, so every later request from this instance
   * reuses the same answer.
   */
  private val isFirstInit: Boolean by lazy { InitTracker.isFirstInit() }

  /**
   * Every field handled here is either set or explicitly cleared, so refreshing a reused request
   * drops stale token, auid, consent, user id or TCF values instead of keeping them.
   */
  suspend fun populateDeviceInfo(request: ServiceHelper) {
    request.wrapped.setClientInfo(clientInfoProvider.getClientInfo())

    // Starts from the request's current DeviceInfo so fields set earlier (package, model, memory
    // and so on) survive while the changing ones are layered on top.
    val deviceBuilder = request.wrapped.deviceInfo.toBuilder()
    val dynamicDeviceInfo = deviceInfoRepository.dynamicDeviceInfo

    val tm = dynamicDeviceInfo.getTelephonyManager()
    // Falls back to an empty string when there is no telephony manager or no operator, because
    // protobuf string setters do not accept null.
    var operator = ""
    if (tm != null) {
      operator = tm.networkOperator ?: ""
    }
    deviceBuilder.setNetworkOperator(operator)

    val context = Globals.appContext
    // -1 stands for an unknown UI mode when no application context is available.
    val uiMode = context?.resources?.configuration?.uiMode ?: -1
    deviceBuilder.setUiMode(uiMode.toLong())

    deviceBuilder.setBatteryLevel(dynamicDeviceInfo.getBatteryLevel())
    deviceBuilder.setBatteryStatus(dynamicDeviceInfo.getBatteryStatus())

    // Boot time as epoch seconds
    deviceBuilder.setTimeOffset((System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000)

    deviceBuilder.setLocale(Locale.getDefault().toString())

    // With a context, the user's configured locales are sent in preference order; without one,
    // every locale the platform supports is sent instead. For example, ["en_US", "fr_FR"] becomes
    // "en_US,fr_FR".
    val localeList = context?.resources?.configuration?.locales
    val locales = if (localeList != null) {
      val list = ArrayList<String>(localeList.size())
      for (i in 0 until localeList.size()) {
        list.add(localeList.get(i).toString())
      }
      list
    } else {
      Locale.getAvailableLocales().map { it.toString() }
    }
    deviceBuilder.setLocales(locales.joinToString(","))

    // Mapping depends on the declaration order of the connection type enum: ordinal 1 is wifi, 2
    // is cellular, and 0 or any other value is none. Reordering that enum changes what is
    // reported.
    val connection = when (dynamicDeviceInfo.getConnectionType().ordinal) {
      1 -> "wifi"
      2 -> "cellular"
      else -> "none"
    }
    deviceBuilder.setConnectionType(connection)

    // The rebuilt DeviceInfo replaces the previous one on the request.
    request.wrapped.setDeviceInfo(deviceBuilder.build())

    val deviceToken = deviceInfoRepository.getDeviceToken()
    if (deviceToken != null) {
      request.wrapped.setDeviceToken(deviceToken)
    } else {
      request.wrapped.clearDeviceToken()
    }

    // A missing or empty stored value clears the field rather than sending an empty string.
    val auid = PreferencesReader.getString("supersonic_shared_preferen", "auid")
    if (!auid.isNullOrEmpty()) {
      request.wrapped.setAuid(auid)
    } else {
      request.wrapped.clearAuid()
    }

    // Requires the concrete SessionRepositoryImpl; any other SessionRepository implementation
    // throws ClassCastException here.
    val tokens = (sessionRepository as SessionRepositoryImpl).getTokens()
    // Clearing before adding matters because addTokens appends, so repeated refreshes would
    // otherwise duplicate tokens.
    if (!tokens.isEmpty()) {
      request.wrapped.clearTokens()
      request.wrapped.addTokens(tokens)
    } else {
      request.wrapped.clearTokens()
    }

    val consentDataSource = legacyUserConsentRepository.dataSource
    val consentData = consentDataSource.storage.getData()
    val legacyUserConsent = if (consentData != null) {
      // Consent storage JSON is flattened using the data source's own rules and sent as one
      // string; no stored data means the field is cleared.
      JsonFlattener(2, consentData).flatten(consentDataSource.flattenerRules.getRules()).toString()
    } else {
      null
    }
    if (legacyUserConsent != null) {
      request.wrapped.setLegacyUserConsent(legacyUserConsent)
    } else {
      request.wrapped.clearLegacyUserConsent()
    }

    val uid = UnityAds.getUserIdentifier()
    if (uid != null) {
      request.wrapped.setUserIdentifier(uid)
    } else {
      request.wrapped.clearUserIdentifier()
    }

    val tcf = tcfRepository.getTcfString()
    if (tcf != null) {
      // The TCF string is sent as UTF-8 bytes.
      request.wrapped.setTcfString(ByteString.copyFromUtf8(tcf))
    } else {
      request.wrapped.clearTcfString()
    }
  }

  suspend fun buildInitRequest(): InitializationRequest {
    val builder = InitializationRequest.newBuilder()
    val helper = ServiceHelper(builder)
    // Set first because the first-init flag is read back later to decide whether the install
    // referrer is added.
    builder.setFirstInit(isFirstInit)

    val staticDeviceInfo = deviceInfoRepository.staticDeviceInfo
    helper.wrapped.setDeviceId(staticDeviceInfo.getDeviceId())

    val gameId = deviceInfoRepository.gameId
    // An unknown game id leaves the field at its protobuf default.
    if (gameId != null) {
      helper.wrapped.setGameId(gameId)
    }

    val session = sessionRepository as SessionRepositoryImpl
    helper.wrapped.setSessionId(session.sessionId)

    val deviceBuilder = DeviceInfo.newBuilder()
    // Empty-string fallbacks cover a missing app context or missing Build values.
    deviceBuilder.setPackageName(Globals.appContext?.packageName ?: "")
    deviceBuilder.setDeviceModel(Build.MODEL ?: "")
    deviceBuilder.setDeviceManufacturer(Build.MANUFACTURER ?: "")
    deviceBuilder.setOsVersion(Build.VERSION.RELEASE ?: "")
    deviceBuilder.setTotalMemory(staticDeviceInfo.totalMemory)
    deviceBuilder.setTotalStorage(staticDeviceInfo.totalStorage)
    deviceBuilder.setCpuModel(staticDeviceInfo.cpuModel)
    helper.wrapped.setDeviceInfo(deviceBuilder.build())

    val sessionData = session.getSessionData()
    // Empty session data leaves the field unset.
    if (!sessionData.isEmpty()) {
      helper.wrapped.setSessionData(sessionData)
    }

    val installationId = session.unityConnectPreferences.getString("unity_connect.installation_id")
    if (installationId != null) {
      helper.wrapped.setInstallationId(ByteString.copyFromUtf8(installationId))
    }

    val megaSessionId = session.unityConnectPreferences.getString("unity_connect.mega_session_id")
    if (megaSessionId != null) {
      helper.wrapped.setMegaSessionId(ByteString.copyFromUtf8(megaSessionId))
    }

    // An empty advertising id is treated the same as none.
    val advertisingId = staticDeviceInfo.getAdvertisingId()?.takeIf { it.isNotEmpty() }
    if (advertisingId != null) {
      helper.wrapped.setAdvertisingId(advertisingId)
    }

    val extras = session.initializationConfiguration?.extras
    if (extras != null) {
      // Works on a copy so the configuration's own extras stay unchanged. The init blob is moved
      // into its own field rather than sent as an extra, e.g. {"uads_init_blob":"abc","k":"v"}
      // gives blob "abc" and extras {"k":"v"}.
      val map = extras.toMutableMap()
      val initBlob = map.remove("uads_init_blob")
      if (initBlob != null) {
        helper.wrapped.setMediationInitBlob(ByteString.copyFromUtf8(initBlob))
      }
      helper.wrapped.putAllExtras(map)
    }

    // With the feature flag off, no module parameters are collected; otherwise collection runs on
    // the data source's dispatcher.
    val moduleInitParams = if (!moduleInitParamsDataSource.featureFlag.isEnabled()) {
      emptyList()
    } else {
      withContext(moduleInitParamsDataSource.dispatcher) {
        moduleInitParamsDataSource.collectModuleInitParams()
      }
    }
    helper.wrapped.addAllModuleInitParams(moduleInitParams)

    // Blob from the extras wins over the metadata value
    if (!helper.wrapped.hasMediationInitBlob()) {
      // A stored value that is not a String is ignored.
      val blob = mediationInitBlobMetadataReader.storage.get(mediationInitBlobMetadataReader.key) as? String
      if (blob != null) {
        helper.wrapped.setMediationInitBlob(ByteString.copyFromUtf8(blob))
      }
    }

    // The install referrer is added only on the first initialization.
    if (helper.wrapped.getFirstInit()) {
      val referrer = installReferrerDataSource.getInstallReferrer()
      if (referrer != null) {
        helper.wrapped.setInstallReferrer(referrer)
      }
    }

    // The Google app id is sent only when the native configuration's feature flag asks for it.
    if (session.getNativeConfiguration().getFeatureFlags().getShouldSendGoogleAppId()) {
      val googleAppId = googleAppIdDataSource.googleAppId
      if (googleAppId != null) {
        helper.wrapped.setGoogleAppId(googleAppId)
      }
    }

    // Metadata value first; falls back to the traits JSON when missing or not a boolean
    val reportCapabilities: Boolean? = (when (mediationTraitsMetadataReader.readString("reportCapabilities")) {
      "true" -> true
      "false" -> false
      else -> null
    }) ?: (mediationTraitsMetadataReader.storage.get(mediationTraitsMetadataReader.key) as? JSONObject)
        ?.takeIf { it.has("reportCapabilities") }
        ?.optBoolean("reportCapabilities")

    // Only true adds capabilities; false and null both skip them. Example: metadata "false" gives
    // false without consulting the JSON, metadata "yes" with traits {"reportCapabilities":true}
    // gives true, and traits without the key give null.
    if (reportCapabilities == true) {
      val capabilitiesBuilder = Capabilities.newBuilder()
      capabilitiesBuilder.setQuickCapabilities(gatherQuickCapabilities.capabilities)
      helper.wrapped.setCapabilities(capabilitiesBuilder.build())
    }

    // An empty installer package is treated as absent.
    val installerPackage = staticDeviceInfo.installerPackage.takeIf { it.isNotEmpty() }
    if (installerPackage != null) {
      helper.wrapped.setInstallerPackage(installerPackage)
    }

    // Runs last so the changing fields are merged into the DeviceInfo built above.
    populateDeviceInfo(helper)

    return helper.wrapped.build()
  }

  /**
   * Refreshes only the fields populateDeviceInfo handles on a copy of the given request and
   * returns that copy; all other fields keep their values.
   */
  suspend fun applyToRequest(request: InitializationRequest): InitializationRequest {
    val builder = request.toBuilder()
    val helper = ServiceHelper(builder)
    populateDeviceInfo(helper)
    return helper.wrapped.build()
  }
}
