/*
 * Assembles a SignalRequest protobuf for a header bidding token and returns it with a token type
 * and the session token wait status. run counts the request in shared token counters, starts
 * environment warmup once per warmer, and begins device, session and privacy lookups concurrently
 * while it fills the request from the configuration, providers, test settings and coherence data.
 * It then waits for the session token. A non-empty token takes cached privacy and cancels the
 * lookup, while an empty one attaches new or existing session info and awaits privacy. The built
 * request is classified as INIT, LIMITED or FULL, checked in that order.
 */
package ad.webview

import com.google.protobuf.ByteString
import com.unity3d.ads.TokenConfiguration
import com.unity3d.ads.UnityAds
import java.util.UUID
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import lazyvalues.LazyValueFactory
import mapping.ProtocolFormatHelper
import ads.model.HeaderBiddingTokenResult
import ads.model.SessionTokenWait
import ads.model.TokenType
import protocol.BannerDimensions
import ads.events.MatchStats
import ads.events.SignalRequest
import protocol.TestData
import ads.events.ValueHolder
import app.identity.DataSource
import timing.TimeMarks
import utils.ByteStrings

/** Builds the signal request for a header bidding token and classifies the resulting token. */
class TokenRequestJob(
    private val outerService: AdsTokenContext,
    private val configuration: TokenConfiguration?,
    private val requestType: Int,
) {
    /**
     * The device and session lookups are children of scope, and the privacy lookup is cancelled
     * when the job of scope completes.
     */
    suspend fun run(scope: CoroutineScope): HeaderBiddingTokenResult {
        val startTime = TimeSource.Monotonic.markNow()
        val tokenNumber = outerService.tokenNumberGenerator.generate(configuration?.mediationInfo).number
        // The cast throws ClassCastException if sessionRepository is not a DataSource.
        val dataSource = outerService.sessionRepository as DataSource
        val counters = dataSource.tokenCounters
        // Snapshot taken before this request is counted
        val currentCounters = counters.value

        // Atomically count this token request
        while (true) {
            val oldState = counters.value
            val newState = oldState.copy(tokenCount = oldState.tokenCount + 1)
            // If another thread changed the counters between the read and the set, the loop reads
            // again and retries, so no increment is lost; for example, tokenCount 4 becomes 5 even
            // under contention.
            if (counters.compareAndSet(oldState, newState)) {
                break
            }
        }

        // Environment Warmup
        val warmer = outerService.environmentWarmer
        // Only the caller that flips started from false to true launches warmUp, and it runs in
        // the warmer's own scope rather than in this request's scope.
        if (warmer.started.compareAndSet(false, true)) {
            warmer.scope.launch { warmer.warmUp() }
        }

        // These lookups start before assembly so that they overlap with it; the device and session
        // results are awaited further down.
        val deviceInfoDeferred = scope.async { outerService.getDeviceInfo() }
        val sessionInfoDeferred = scope.async { outerService.getSessionInfo() }
        val privacyDeferred = outerService.privacyScope.async { outerService.getPrivacy() }
        // The privacy lookup runs in another scope, so stop it when this one finishes
        scope.coroutineContext.job.invokeOnCompletion { privacyDeferred.cancel() }

        // STORED is only the initial value, and it is replaced by the wait status that
        // awaitSessionToken returns.
        var tokenWait = SessionTokenWait.STORED

        // Protocol Assembly
        val builder = SignalRequest.newBuilder()
        val request = ValueHolder(builder)

        // Each request gets a fresh random UUID, stored as bytes.
        request.tokenId = ByteStrings.fromUuid(UUID.randomUUID())
        request.requestType = this.requestType
        request.timestamps = outerService.clockManager.currentTimestamps()

        if (configuration != null) {
            request.adFormat = ProtocolFormatHelper.toProto(configuration.adFormat)

            // Extras Mapping
            request.extras.putAll(configuration.extras)

            configuration.mediationInfo?.let { info ->
                request.mediation = outerService.mediationMapper.toProto(info)
            }

            configuration.placementId?.let { name ->
                request.placementId = name
            }

            configuration.mediationAdUnitId?.let { adUnitId ->
                request.mediationAdUnitId = adUnitId
            }

            configuration.bannerSize?.let { bannerSize ->
                val sizeBuilder = BannerDimensions.newBuilder()
                sizeBuilder.setWidth(bannerSize.width)
                sizeBuilder.setHeight(bannerSize.height)
                request.bannerSize = sizeBuilder.build()
            }
        }

        request.parameters = outerService.parameterProvider.getParameters()

        outerService.statsProvider.getStats()?.let {
            request.stats = ByteString.copyFromUtf8(it)
        }

        // Ask the connector class, if it is present, whether it is connected
        val bridge = outerService.connectionChecker.bridge
        // The connector is reached by reflection, and any failure, whether a missing class or
        // method, a thrown exception or a non-Boolean result, leaves connected as false.
        val connected = runCatching {
            bridge.connectorClass.value?.getDeclaredMethod("isConnected")?.invoke(null) as Boolean?
        }.getOrNull() ?: false
        request.connected = connected

        val userIdentifier = UnityAds.getUserIdentifier()
        if (userIdentifier != null) {
            request.userId = userIdentifier
        }

        val testDataBuilder = TestData.newBuilder()
        val settings = outerService.testModeProvider.settings
        val exchangeTestMode: Int? = try {
            val cache = settings.cache
            var entry = cache["ExchangeTestMode"]
            if (entry == null) {
                val created = LazyValueFactory.create(settings.context) { settings.readExchangeTestMode() }
                // putIfAbsent returns the entry another thread may have inserted first, so every
                // caller shares one Lazy for this key.
                entry = cache.putIfAbsent("ExchangeTestMode", created) ?: created
            }
            (entry as Lazy<*>).value as Int?
        } catch (e: Exception) {
            // Any exception, including a failed cast of the cached value, means no exchange test
            // mode is set.
            null
        }
        if (exchangeTestMode != null) {
            testDataBuilder.setExchangeTestMode(exchangeTestMode)
        }
        // takeIf drops the TestData when exchange test mode is unset, so an empty message is never
        // attached.
        val testData = testDataBuilder.build().takeIf { it.hasExchangeTestMode() }
        if (testData != null) {
            request.testData = testData
        }

        val statsBuilder = MatchStats.newBuilder()
        // These counts come from the snapshot taken before the increment, so a request seen as the
        // fifth reports tokenCount 4.
        statsBuilder.setTokenCount(currentCounters.tokenCount)
        statsBuilder.setLoadCount(currentCounters.loadCount)
        statsBuilder.setShowCount(currentCounters.showCount)
        request.matchStats = statsBuilder.build()

        request.deviceInfo = deviceInfoDeferred.await()
        request.sessionInfo = sessionInfoDeferred.await()

        val (token, wait) = outerService.awaitSessionToken(startTime, tokenNumber)
        tokenWait = wait
        request.sessionState = dataSource.sessionStateFlow.value
        request.consent = outerService.privacyProvider.getConsent()

        // With a session token present, the pending privacy lookup is cancelled, and the cached
        // privacy or the default privacy is used instead.
        if (!token.isEmpty) {
            request.sessionToken = dataSource.getSessionToken()
            privacyDeferred.cancel()
            val store = outerService.privacyProvider.store
            request.privacy = store.cachedPrivacy ?: store.defaultPrivacy.value
        } else {
            val sessionId = dataSource.getSessionId()
            // A null or empty session id selects new session info; any other id selects existing
            // session info.
            if (sessionId.isNullOrEmpty()) {
                request.newSessionInfo = outerService.newSessionInfoSource.fetch()
            } else {
                request.existingSessionInfo = outerService.existingSessionInfoSource.fetch()
            }
            // This waits for the privacy lookup started at the beginning of run.
            request.privacy = privacyDeferred.await()
        }

        val featureFlags = dataSource.getNativeConfiguration().getFeatureFlags()
        if (featureFlags.getCollectCoherenceData()) {
            val data = outerService.coherence.collect(1)
            if (data != null) {
                request.coherenceData = ByteString.copyFrom(data, 0, data.size)
            }
        }
        if (featureFlags.getExecuteCoherenceWasm()) {
            val coherence = outerService.coherence
            // Only the read of library is locked, so the WASM call runs outside the lock.
            val library = synchronized(coherence.lock) { coherence.library }
            // A missing library yields an empty array, which is still attached, while an exception
            // yields null and leaves coherenceWasmResult unset.
            val result: ByteArray? = if (library == null) {
                ByteArray(0)
            } else {
                try {
                    val wasmStart = TimeSource.Monotonic.markNow()
                    // The execution time is sent as a metric only when the call returns without
                    // throwing.
                    val output = library.b(ByteArray(0))
                    coherence.metrics.sendMetric(
                        "native_coherence_execute_wasm_time",
                        TimeMarks.elapsedMillis(wasmStart),
                    )
                    output
                } catch (e: Throwable) {
                    coherence.logger.error("CoherenceLibrary WASM execution failed", e)
                    null
                }
            }
            if (result != null) {
                request.coherenceWasmResult = ByteString.copyFrom(result, 0, result.size)
            }
        }

        val signalRequest = request._build()
        // Checks run in order, so a request that is both an init token and a limited token is
        // typed INIT.
        val tokenType = if (signalRequest.isInitToken()) {
            TokenType.INIT
        } else if (signalRequest.isLimitedToken()) {
            TokenType.LIMITED
        } else {
            TokenType.FULL
        }

        return HeaderBiddingTokenResult(signalRequest, tokenType, tokenWait)
    }
}
