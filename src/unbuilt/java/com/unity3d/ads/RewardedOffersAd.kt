/*
 * Wraps a loaded full-screen ad object so an app can load it, show it and learn when it expires,
 * all through public listeners. load builds internal load options with a fresh random object id
 * and starts the SDK load on the registry's "load_scope" coroutine scope. It then passes the
 * resulting holder to a new instance. show rebuilds show options around the holder's object id and
 * records the configuration and chosen activity on the holder. It then maps internal show
 * callbacks onto the public listener and launches the show use case on "show_scope". Both entry
 * points post a not-initialized error instead when no app context is set.
 */
package com.unity3d.ads

import android.content.Context
import ads.events.ErrorCode
import conversion.toUUID
import ad.webview.AdLoadListener
import ad.webview.ClockSource
import core.SafeCallback
import core.ShowUseCase
import di.DiContainer
import app.di.ServiceKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import events.AdEvent
import model.AdFormat
import ads.model.AdsListener
import ads.model.LoadConfigurationInternal
import ads.model.ResponseHolder
import model.ShowConfigurationInternal
import sdk.UnityAdsSdk
import app.identity.SessionRepository
import ads.support.Globals
import talnetix.ActivityTracker
import util.ImageLoader
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * One instance wraps one successfully loaded holder, together with the callback invoker used for
 * expiry notifications.
 */
@UnityAdsExperimental
class RewardedOffersAd internal constructor(
    private val adObject: ResponseHolder,
    private val safeCallbackInvoke: SafeCallback
) {
    /**
     * Read each time an EXPIRED event arrives, so it can be set or replaced after construction;
     * while null, expiry events are ignored.
     */
    var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    init {
        // Notify the expiry listener once the ad object reports that it has expired
        adObject.webBridge?.scope?.launch {
            adObject.events.filter { it == AdEvent.EXPIRED }.collect {
                // The listener runs through the injected SafeCallback rather than being called
                // directly.
                safeCallbackInvoke { onAdExpired?.onAdExpired(this@RewardedOffersAd) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun load(configuration: LoadConfiguration, listener: LoadListener<RewardedOffersAd>) {
            // The SDK has not been initialized yet
            if (Globals.appContext == null) {
                ImageLoader.post {
                    listener.onAdLoaded(
                        null,
                        UnityAdsError(ErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED.value(), ErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED.showErrorMsg)
                    )
                }
                return
            }
            // Resolved by type with the qualifier "load_scope"; this lookup sits before the try,
            // so a failure here is not reported to the listener.
            val scope = DiContainer.registry.resolve(ServiceKey(CoroutineScope::class, "load_scope")) as CoroutineScope
            scope.launch {
                try {
                    // Extras are copied with toMap, so later changes to the caller's configuration
                    // do not reach this load; the format is fixed to FULLSCREEN.
                    val loadConfigurationInternal = LoadConfigurationInternal(configuration.placementId, extras = configuration.extras.toMap(), adFormat = AdFormat.FULLSCREEN)
                    val loadOptions = UnityAdsLoadOptions().apply {
                        // A new random UUID per call, so two loads of the same placement carry
                        // distinct object ids.
                        objectId = UUID.randomUUID().toString()
                        this.loadConfiguration = loadConfigurationInternal
                    }
                    val sdk = UnityAdsSdk.get()
                    sdk.load(configuration.placementId, loadOptions, object : AdLoadListener {
                        override fun onAdLoaded(adObject: ResponseHolder) {
                            // SafeCallback is resolved on each successful load, not once per
                            // class.
                            val safeCallbackInvoke = DiContainer.registry.resolve(ServiceKey(SafeCallback::class)) as SafeCallback
                            listener.onAdLoaded(RewardedOffersAd(adObject, safeCallbackInvoke), null)
                        }

                        override fun onAdLoadFail(error: UnityAdsError) {
                            // Load failures go straight to the listener, without the
                            // ImageLoader.post used on the other error paths.
                            listener.onAdLoaded(null, error)
                        }
                    })
                } catch (exception: Throwable) {
                    // Any throwable raised while building options or inside the sdk.load call is
                    // reported as PUBLIC_ERROR_CODE_INIT_UNKNOWN.
                    ImageLoader.post { listener.onAdLoaded(null, unexpectedLoadError(exception)) }
                }

            }
        }

        /**
         * The message embeds e.message, which renders as "null" when the throwable has no message.
         */
        private fun unexpectedLoadError(e: Throwable): UnityAdsError =
            UnityAdsError(
                ErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.value(),
                "Unity Ads SDK load failed due to unexpected error: ${e.message}"
            )
    }

    fun show(context: Context?, showConfiguration: ShowConfiguration? = null, showAdListener: RewardedOffersShowListener? = null) {
        // The SDK has not been initialized yet
        if (Globals.appContext == null) {
            ImageLoader.post {
                showAdListener?.onFailed(
                    this,
                    UnityAdsError(ErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED.value(), ErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED.showErrorMsg)
                )
            }
            return
        }
        val scope = DiContainer.registry.resolve(ServiceKey(CoroutineScope::class, "show_scope")) as CoroutineScope
        scope.launch {
            // with on a nullable receiver: a null showConfiguration yields a null reward string
            // and an empty extras map.
            val showConfigurationInternal = with(showConfiguration) { ShowConfigurationInternal(this?.customRewardString, this?.extras ?: emptyMap()) }
            val unityAdsShowOptions = UnityAdsShowOptions().apply {
                objectId = adObject.objectId.toUUID().toString()
                this.showConfiguration = showConfigurationInternal
            }
            // Stored on the shared holder before the show starts; a later show call overwrites
            // both values.
            adObject.showConfiguration = showConfiguration
            adObject.customReward = showConfiguration?.customRewardString

            val registry = DiContainer.registry
            val tracker = registry.resolve(ServiceKey(ActivityTracker::class)) as ActivityTracker
            val clock = registry.resolve(ServiceKey(ClockSource::class)) as ClockSource
            val sessionRepo = registry.resolve(ServiceKey(SessionRepository::class)) as SessionRepository
            val currentActivity = tracker.getCurrentActivity()
            commitExtras(context, currentActivity, showConfiguration)
            // The chosen activity is held weakly, and activityRef becomes null when no activity is
            // resolved.
            adObject.activityRef = context.resolveEffectiveActivity(currentActivity, adObject, clock, sessionRepo)?.let { WeakReference(it) }
            val placementId = adObject.placementId
            val adListener = object : AdsListener {
                override fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                    // The when covers both completion states exhaustively, so adding a state to
                    // the enum breaks compilation here.
                    val adsShowState = when (state) {
                        UnityAds.UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
                        UnityAds.UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
                    }
                    showAdListener?.onCompleted(this@RewardedOffersAd, adsShowState)
                }

                override fun onError(
                    placementId: String,
                    error: UnityAds.UnityAdsShowError,
                    message: String
                ) {
                    // Only TIMEOUT, ALREADY_SHOWING and EXPIRED get specific public codes; every
                    // other error becomes SHOW_INTERNAL, and the incoming message text is dropped.
                    val errorCode = when (error) {
                        UnityAds.UnityAdsShowError.TIMEOUT -> ErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                        UnityAds.UnityAdsShowError.ALREADY_SHOWING -> ErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                        UnityAds.UnityAdsShowError.EXPIRED -> ErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
                        else -> ErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                    }
                    showAdListener?.onFailed(this@RewardedOffersAd, UnityAdsError(errorCode.value(), errorCode.showErrorMsg))
                }

                override fun onStart(placementId: String) {
                    showAdListener?.onStarted(this@RewardedOffersAd)
                }

                override fun onClick(placementId: String) {
                    showAdListener?.onClicked(this@RewardedOffersAd)
                }


                // Reward and leave-application events are not forwarded to the public listener.
                override fun onRewarded(placementId: String) = Unit

                override fun onLeftApplication(placementId: String) = Unit
            }
            // The scope is fetched again through get rather than reusing scope, and the same scope
            // is also handed to the use case.
            val showScope = DiContainer.registry.get(CoroutineScope::class, "show_scope") as CoroutineScope
            val showUseCase = DiContainer.registry.get(ShowUseCase::class, "") as ShowUseCase
            showScope.launch { showUseCase(placementId, unityAdsShowOptions, adListener, showScope) }
        }
    }
}
