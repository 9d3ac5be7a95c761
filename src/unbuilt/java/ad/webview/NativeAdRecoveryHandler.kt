/*
 * Rebuilds a native ad player when the one stored on a ResponseHolder has a scope that is no
 * longer active, and serialises the work behind a mutex so two calls cannot rebuild the same
 * player at once. recover checks a feature flag and the ad format, then, under a timeout, builds a
 * new webview container, bridge, invocation handler and player on a fresh scope, publishes them on
 * the holder and loads the saved load data. Failure paths go through awaitThenFail, which tears
 * down partial objects and then reports a timed diagnostic, while the finally block restores the
 * old player and scope unless recovery succeeded.
 */
package ad.webview

import adformat.isNativeAdFormat
import ads.model.ResponseHolder
import app.display.AdPlayer
import app.display.AdViewerInvocationHandler
import app.display.BannerState
import app.identity.DeviceInfoRepository
import app.identity.SessionRepository
import events.ErrorDetail
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import metrics.elapsedMillis
import app.di.ProviderFactory

class NativeAdRecoveryHandler(
    private val getWebViewContainerUseCase: WebViewErrorDependencies,
    private val getWebViewBridge: WebViewBridge,
    private val getAdPlayer: GetAdPlayer,
    private val getHandleInvocationsFromAdViewer: GetHandleInvocationsFromAdViewer,
    private val deviceInfoRepository: DeviceInfoRepository,
    private val sessionRepository: SessionRepository,
    private val sendDiagnosticEvent: DiagnosticEventSender,
    private val scopeProvider: ProviderFactory
) {

    private val mutex = Mutex()

    /**
     * Uses exactly one teardown path: a created player is destroyed; failing that, a created
     * handler is shut down; the scope is cancelled here only when neither was built.
     */
    suspend fun cleanup(adPlayer: AdPlayer?, handler: AdViewerInvocationHandler?, scope: CoroutineScope) {
        if (adPlayer != null) {
            adPlayer.destroy()
        } else if (handler == null) {
            scope.cancel()
        } else {
            handler.shutdown()
        }
    }

    suspend fun awaitThenFail(
        responseHolder: ResponseHolder,
        startMark: TimeMark,
        adPlayer: AdPlayer?,
        handler: AdViewerInvocationHandler?,
        scope: CoroutineScope,
        reason: String,
        reasonDebug: String?
    ): FailedResult {
        // NonCancellable lets teardown finish even when the calling coroutine is already cancelled
        // or timed out.
        withContext(NonCancellable) {
            cleanup(adPlayer, handler, scope)
        }
        return reportRecoveryFailure(responseHolder, startMark, reason, reasonDebug)
    }

    fun reportRecoveryFailure(
        responseHolder: ResponseHolder,
        startMark: TimeMark,
        reason: String,
        reasonDebug: String?
    ): FailedResult {
        val duration = startMark.elapsedMillis()
        // reason_debug is added only when non-null, so a timeout sends a map holding just reason.
        val params = buildMap {
            put("reason", reason)
            reasonDebug?.let { put("reason_debug", it) }
        }
        sendDiagnosticEvent(
            eventType = "native_ad_player_recovery_failure_time",
            duration = duration,
            extra = params,
            responseHolder = responseHolder
        )
        return FailedResult(reason)
    }

    suspend fun recover(responseHolder: ResponseHolder): RecoveryOutcome = mutex.withLock {
        // With no player there is nothing to recover, and an active scope means the current player
        // still works.
        val oldAdPlayer = responseHolder.adPlayer ?: return@withLock RecoveryStatus.NOT_NEEDED
        if (oldAdPlayer.scope.isActive) return@withLock RecoveryStatus.ALREADY_LOADED
        val recoveryEnabled = sessionRepository.nativeConfiguration.featureFlags.enableAdPlayerRecovery
        val isNativeAdFormat = oldAdPlayer.isNativeAdFormat()
        if (!recoveryEnabled || !isNativeAdFormat || oldAdPlayer is BannerState) {
            return@withLock RecoveryStatus.NOT_NEEDED
        }

        val startMark = TimeSource.Monotonic.markNow()
        val loadData = responseHolder.loadData ?: return@withLock reportRecoveryFailure(
            responseHolder, startMark, "no_load_data", null
        )

        // Set before anything is built, so the flag stays true even if recovery then fails.
        responseHolder.recoveryAttempted = true

        val previousScope = responseHolder.playerScope
        val scope = scopeProvider() as CoroutineScope
        var handler: AdViewerInvocationHandler? = null
        var adPlayer: AdPlayer? = null
        var success = false

        try {
            val timeoutMillis = sessionRepository.nativeConfiguration.adPlayerConfig.recoveryTimeoutMs
            // The timeout covers building as well as loading, so handler and adPlayer may be only
            // partly assigned when it fires; they live outside the block so the catch clauses can
            // clean them up.
            val loadResult = withTimeout(timeoutMillis) {
                val webViewContainer = getWebViewContainerUseCase(scope)
                val webViewBridge = getWebViewBridge(webViewContainer)
                handler = getHandleInvocationsFromAdViewer(webViewBridge, scope)
                val player = getAdPlayer(webViewBridge, webViewContainer, scope)
                adPlayer = player
                // The holder points at the new player during load; the finally block reverts this
                // unless success is set.
                responseHolder.adPlayer = player
                responseHolder.playerScope = scope
                player.load(loadData)
            }
            // A load failure comes back as an ErrorDetail value rather than an exception, and its
            // message becomes reason_debug.
            if (loadResult is ErrorDetail) {
                return@withLock awaitThenFail(
                    responseHolder, startMark, adPlayer, handler, scope,
                    "ad_viewer_error", loadResult.message
                )
            }
            // adPlayer is assigned inside the timeout block before load runs, so it is non-null
            // once that block completes.
            val player = requireNotNull(adPlayer)
            // Collection runs in the player's own scope, so device updates stop when that scope
            // ends.
            deviceInfoRepository.deviceInfoUpdates
                .onEach { player.sendDeviceInfoUpdate(it) }
                .launchIn(player.scope)
            sendDiagnosticEvent(
                eventType = "native_ad_player_recovery_success_time",
                duration = startMark.elapsedMillis(),
                responseHolder = responseHolder
            )
            // Set just before returning so the finally block keeps the new player on the holder.
            success = true
            return@withLock RecoveryStatus.RECOVERED
        } catch (_: TimeoutCancellationException) {
            return@withLock awaitThenFail(
                responseHolder, startMark, adPlayer, handler, scope, "timeout", null
            )
        } catch (e: CancellationException) {
            // Release whatever was created before cancellation, then propagate it
            withContext(NonCancellable) {
                cleanup(adPlayer, handler, scope)
            }
            // Rethrown so that cancellation reaches the caller; the finally block still restores
            // the previous player.
            throw e
        } catch (t: Throwable) {
            return@withLock awaitThenFail(
                responseHolder, startMark, adPlayer, handler, scope, "exception", t.message
            )
        } finally {
            // Put the previous player back unless the new one took over
            if (!success) {
                // Restores both the player and its scope together so the holder never pairs the
                // old player with the new scope.
                responseHolder.adPlayer = oldAdPlayer
                responseHolder.playerScope = previousScope
            }
        }
    }
}
