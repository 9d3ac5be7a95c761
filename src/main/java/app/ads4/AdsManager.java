/*
 * Turns stored privacy consent into ad and analytics consent settings, then runs the Unity Ads
 * lifecycle for one interstitial and one rewarded placement. requestConsent asks UMP for an
 * update, and its result reaches applyConsent. applyConsent reads the IAB TCF keys, picks a
 * consent phase, writes it to Unity metadata and Firebase Analytics, and starts Unity
 * initialisation behind a one-shot guard. Initialisation and load results come back through
 * listener classes that post tasks to the main-thread handler, and those tasks update the
 * placement, loading and retry fields here.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import collections.EmptyMaps;
import collections.MapBuilders;
import java.util.Arrays;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MetaData;

import kotlinx.coroutines.flow.FlowKt;

import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType;

import kotlin.Result.Failure;
import kotlin.Pair;

import kotlin.Unit;

import flow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

import strings.StringConcat;

import text.StringChecks;
import text.StringUtils;

import tracking.ConversionTracker;

/**
 * In-app ads via Unity Ads. Privacy consent is read from UMP and forwarded to Unity
 * and to Firebase Analytics.
 */
public final class AdsManager {
    public static final String TAG = "AdsManager";

    // TCF purposes that must all be consented.
    public static final int[] PURPOSE_IDS = {1, 3, 4};

    public final Context appContext;
    public final ConversionTracker conversionTracker;
    /**
     * The listener classes post their work to this main-looper handler, so the load and show
     * fields they change are touched from the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One-shot guard for UnityAds.initialize: compareAndSet(false, true) lets only one caller
     * start it, and AdsInitListener resets it to false on failure so a retry can claim it.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public volatile boolean started = false;
    /**
     * Set by applyConsent once the consent signals have been forwarded; initializeIfConsented does
     * nothing until it is true.
     */
    public volatile boolean consentReady = false;

    // Interstitial state.
    public String interstitialPlacement;
    public boolean interstitialLoading;
    public int interstitialRetries;
    public long lastShowTime;
    public long coolDownUntil;
    public boolean showing;
    /**
     * Activity waiting for an interstitial. When the ad loads, LoadedTask clears this field and
     * shows the ad to the activity if it still exists and the cool-down deadline has not passed.
     * The field is held weakly, so it does not keep the activity alive.
     */
    public WeakReference pendingActivity;

    // Rewarded state.
    public String rewardedPlacement;
    public boolean rewardedLoading;
    public int rewardedRetries;

    /**
     * Starts false and is set true by DelayedTask kind 0 once Unity has initialised;
     * loadInterstitial, loadRewarded, reloadAds and initializeIfConsented all read it as the
     * Unity-ready flag. Exposed read-only through interstitialConsentFlow.
     */
    public final MutableStateFlow interstitialConsentState;
    public final StateFlow interstitialConsentFlow;
    /**
     * True while a rewarded ad is loaded: LoadedTask sets it on a successful load and
     * LoadFailedTask clears it on failure. Exposed read-only through rewardedConsentFlow.
     */
    public final MutableStateFlow rewardedConsentState;
    public final StateFlow rewardedConsentFlow;

    public AdsManager(Context appContext, ConversionTracker conversionTracker) {
        this.appContext = appContext;
        this.conversionTracker = conversionTracker;
        Boolean initial = Boolean.FALSE;
        this.interstitialConsentState = FlowUtils.newStateFlow(initial);
        this.interstitialConsentFlow = FlowKt.asStateFlow(this.interstitialConsentState);
        this.rewardedConsentState = FlowUtils.newStateFlow(initial);
        this.rewardedConsentFlow = FlowKt.asStateFlow(this.rewardedConsentState);
    }

    /**
     * Called with the UMP consent information after its update finishes or fails; reason only goes
     * into the log. Ends by marking consent ready and claiming the initialisation guard, so Unity
     * starts with whatever consent was decided here.
     */
    public final void applyConsent(ConsentInformation consentManager, String reason) {
        // Read the raw TCF signals from the default SharedPreferences.
        Map all;
        try {
            // The IAB TCF keys are read from the '<package>_preferences' file; any failure counts
            // as an empty store, so every key below reads as missing.
            all = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE).getAll();
        } catch (Throwable th) {
            all = null;
        }
        Map map = all != null ? all : EmptyMaps.EMPTY;

        // "Does GDPR apply at all?" — 1 = yes, 0 = no, null = unknown.
        Object value = map.get("IABTCF_gdprApplies");
        Integer gdprApplies = null;
        if (value instanceof Number) {
            // The key may be stored as a number or as text; text that is not an integer leaves
            // gdprApplies null, meaning unknown.
            gdprApplies = ((Number) value).intValue();
        } else if (value instanceof String) {
            gdprApplies = StringUtils.toIntOrNull((String) value);
        }

        // The stored UMP status only counts once the consent info has been updated.
        boolean hasUmpConsent;
        // The status is read while holding the ConsentInformation monitor; an UNKNOWN status
        // becomes 0 below.
        synchronized (consentManager) {
            hasUmpConsent = consentManager.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN;
        }
        int umpStatus = hasUmpConsent
                ? consentManager.getConsentStatus()
                : 0;
        // Values that are not strings count as missing, so the purpose or vendor check then fails
        // and the phase becomes denied.
        String purposeConsents = map.get("IABTCF_PurposeConsents") instanceof String ? (String) map.get("IABTCF_PurposeConsents") : null;
        String vendorConsents = map.get("IABTCF_VendorConsents") instanceof String ? (String) map.get("IABTCF_VendorConsents") : null;

        // Four outcomes: NOT_REQUIRED and GDPR_NOT_APPLICABLE leave the Unity flag unset,
        // DENIED_OR_UNKNOWN writes false and GRANTED writes true.
        ConnectionPhase phase;
        // Decide the consent level from the UMP status.
        if (umpStatus == 1) {
            // Consent not required.
            phase = ConnectionPhase.NOT_REQUIRED;
        } else if (umpStatus != 3) {
            // Unknown or other status — treat as denied.
            phase = ConnectionPhase.DENIED_OR_UNKNOWN;
        } else {
            // GDPR explicitly does not apply.
            if (gdprApplies != null && gdprApplies == 0) {
                // Only an explicit 0 skips the string checks; a missing or unparsable value is
                // treated as if GDPR applies.
                phase = ConnectionPhase.GDPR_NOT_APPLICABLE;
            } else {
                boolean purposesGranted = true;
                for (int i = 0; i < PURPOSE_IDS.length; i++) {
                    int purposeId = PURPOSE_IDS[i];
                    // Purpose n is character n-1: '1011' passes purposes 1, 3 and 4, while '1101'
                    // fails at purpose 3 because index 2 is '0'. A string shorter than n also
                    // fails.
                    if (purposeConsents == null || purposeConsents.length() < purposeId || purposeConsents.charAt(purposeId - 1) != '1') {
                        purposesGranted = false;
                        break;
                    }
                }

                // The vendor string must also have '1' at index 1548, so it needs at least 1549
                // characters; any shortfall gives the denied phase.
                if (!purposesGranted || vendorConsents == null || vendorConsents.length() < 1549 || vendorConsents.charAt(1548) != '1') {
                    phase = ConnectionPhase.DENIED_OR_UNKNOWN;
                } else {
                    // Even with consent strings set, a publisher restriction of type 0 or 2
                    // at the same position withholds consent.
                    boolean deniedByPublisher = false;
                    for (int purpose : PURPOSE_IDS) {
                        Object restriction = map.get("IABTCF_PublisherRestrictions" + purpose);
                        String restrictionString = (restriction instanceof String) ? (String) restriction : null;
                        // Restriction strings shorter than 1549 characters are ignored rather than
                        // treated as a denial.
                        if (restrictionString != null && restrictionString.length() >= 1549) {
                            char type = restrictionString.charAt(1548);
                            // A '0' or '2' at that index for any of the three purposes denies
                            // consent; other characters do not.
                            if (StringChecks.contains("02", type)) {
                                deniedByPublisher = true;
                                break;
                            }
                        }
                    }

                    phase = deniedByPublisher
                            ? ConnectionPhase.DENIED_OR_UNKNOWN
                            : ConnectionPhase.GRANTED;
                }
            }
        }

        // Don't set a Unity consent flag when consent is not required anyway.
        if (phase != ConnectionPhase.NOT_REQUIRED && phase != ConnectionPhase.GDPR_NOT_APPLICABLE) {
            MetaData metaData = new MetaData(appContext);
            metaData.set("gdpr.consent", phase == ConnectionPhase.GRANTED);
            metaData.commit();
        }
        Log.i(TAG, "Ad consent (" + reason + "): " + phase);

        // Forward the consent to Firebase Analytics. Without a stored UMP status,
        // the device country decides.
        ConversionTracker conversionTracker = this.conversionTracker;
        // Only the denied phase withholds analytics consent directly; the not-required and
        // not-applicable phases count as available.
        boolean signalsAvailable = phase != ConnectionPhase.DENIED_OR_UNKNOWN;
        boolean umpInfoUpdated;
        synchronized (consentManager) {
            umpInfoUpdated = consentManager.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN;
        }
        // True when UMP has no status yet (UNKNOWN, read as 0); only then is a country looked up.
        boolean formUnavailable =
                (umpInfoUpdated ? consentManager.getConsentStatus() : 0) == 0;
        FirebaseAnalytics firebaseAnalytics = conversionTracker.firebaseAnalytics;
        // Without a Firebase instance nothing is sent to analytics, but the initialisation step at
        // the end still runs.
        if (firebaseAnalytics != null) {
            String denialCountry = null;
            if (formUnavailable) {
                final Context context = conversionTracker.context;

                TelephonyManager telephonyManager;
                Object telephony = null;
                // Each telephony lookup is wrapped, so an exception becomes null instead of
                // escaping applyConsent.
                try {
                    Object systemService = context.getSystemService("phone");
                    if (systemService instanceof TelephonyManager) telephony = systemService;
                } catch (Throwable exception) {
                    telephony = ResultKt.createFailure(exception);
                }
                telephonyManager = (TelephonyManager) (!(telephony instanceof Failure) ? telephony : null);

                Object simCountryObj = null;
                if (telephonyManager != null) {
                    try {
                        simCountryObj = telephonyManager.getSimCountryIso();
                    } catch (Throwable exception) {
                        simCountryObj = ResultKt.createFailure(exception);
                    }
                }
                simCountryObj = !(simCountryObj instanceof Failure) ? simCountryObj : null;

                Object networkCountryObj = null;
                if (telephonyManager != null) {
                    try {
                        networkCountryObj = telephonyManager.getNetworkCountryIso();
                    } catch (Throwable exception) {
                        networkCountryObj = ResultKt.createFailure(exception);
                    }
                }
                networkCountryObj = !(networkCountryObj instanceof Failure) ? networkCountryObj : null;

                String[] countries = new String[3];
                countries[0] = (String) simCountryObj;
                countries[1] = (String) networkCountryObj;
                countries[2] = Locale.getDefault().getCountry();
                String validCountry = null;
                // Takes the first candidate that is non-blank and exactly two characters long, in
                // the order SIM, network, default locale. Example: SIM '' and network 'US' give
                // 'US', lowercased to 'us' below. If none qualify, denialCountry stays null.
                for (Object c : (Iterable) Arrays.asList(countries)) {
                    if (c != null && !StringChecks.isBlank((String) c) && ((String) c).length() == 2) {
                        validCountry = (String) c;
                        break;
                    }
                }

                String rawCountry = validCountry;
                denialCountry = (rawCountry != null) ? rawCountry.toLowerCase(Locale.ROOT) : null;
            }

            // Example: a denied phase with no UMP status and country 'us' is granted only if 'us'
            // is not in restrictedCountries; a null country is denied. With an UMP status present,
            // the phase alone decides.
            boolean analyticsGranted = signalsAvailable
                    || (formUnavailable && denialCountry != null && !ConversionTracker.restrictedCountries.contains(denialCountry));

            // All four Firebase consent types receive the same status.
            ConsentStatus consentStatus = analyticsGranted ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
            Map consentMap = MapBuilders.mapOf(new Pair[] {
                    new Pair(ConsentType.ANALYTICS_STORAGE, consentStatus),
                    new Pair(ConsentType.AD_STORAGE, consentStatus),
                    new Pair(ConsentType.AD_USER_DATA, consentStatus),
                    new Pair(ConsentType.AD_PERSONALIZATION, consentStatus)
            });

            Bundle consentBundle = new Bundle();
            ConsentStatus adStorageStatus = (ConsentStatus) consentMap.get(ConsentType.AD_STORAGE);
            if (adStorageStatus != null) {
                int ordinal = adStorageStatus.ordinal();
                if (ordinal == 0) consentBundle.putString("ad_storage", "granted");
                else if (ordinal == 1) consentBundle.putString("ad_storage", "denied");
            }
            ConsentStatus analyticsStorageStatus = (ConsentStatus) consentMap.get(ConsentType.ANALYTICS_STORAGE);
            if (analyticsStorageStatus != null) {
                int ordinal = analyticsStorageStatus.ordinal();
                if (ordinal == 0) consentBundle.putString("analytics_storage", "granted");
                else if (ordinal == 1) consentBundle.putString("analytics_storage", "denied");
            }
            ConsentStatus adUserDataStatus = (ConsentStatus) consentMap.get(ConsentType.AD_USER_DATA);
            if (adUserDataStatus != null) {
                int ordinal = adUserDataStatus.ordinal();
                if (ordinal == 0) consentBundle.putString("ad_user_data", "granted");
                else if (ordinal == 1) consentBundle.putString("ad_user_data", "denied");
            }
            ConsentStatus adPersonalizationStatus = (ConsentStatus) consentMap.get(ConsentType.AD_PERSONALIZATION);
            if (adPersonalizationStatus != null) {
                int ordinal = adPersonalizationStatus.ordinal();
                if (ordinal == 0) consentBundle.putString("ad_personalization", "granted");
                else if (ordinal == 1) consentBundle.putString("ad_personalization", "denied");
            }

            firebaseAnalytics.setConsent(consentMap);

            String bundleStatusString = analyticsGranted ? "granted" : "denied";
            StringBuilder builder = new StringBuilder("Analytics consent: ");
            builder.append(bundleStatusString);

            // The country path is logged only when it was taken; a missing country prints as
            // 'unknown'.
            if (formUnavailable) {
                String countryDisplay = (denialCountry != null) ? denialCountry : "unknown";
                builder.append(StringConcat.concat(" (UMP lookup failed, country=", countryDisplay, ")"));
            }
            Log.i("ConversionTracker", builder.toString());
        }

        // Set even when no analytics instance exists, so analytics never holds back
        // initialisation.
        this.consentReady = true;
        // compareAndSet keeps a second consent result, or a parallel initializeIfConsented, from
        // starting another initialisation while the guard is claimed.
        if (this.consentReady && this.initStarted.compareAndSet(false, true)) {
            UnityAds.initialize(this.appContext, "UNITY_GAME_ID", false, new AdsInitListener(this));
        }
    }

    /**
     * Asks UMP for the consent state and has it show its form where one is required; the answer,
     * or a failure, goes to applyConsent through ConsentFormCallback, which lets Unity initialise.
     */
    public final void requestConsent(Activity activity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        ConsentFormCallback callback = new ConsentFormCallback(this, consentInformation);
        // The same callback serves as the form-finished listener and as the update-failure
        // listener, so applyConsent runs on both success and failure.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback::onConsentFormResult),
                callback::onConsentFormResult);
    }

    /**
     * Static entry point for showing an interstitial; when it cannot show, it starts a load
     * instead, provided the manager is started.
     */
    public static void showInterstitial(AdsManager adsManager, Activity activity) {
        // The callback handed to the show listener does nothing except return Unit.
        Function0 callback = () -> Unit.INSTANCE;
        String placement = adsManager.interstitialPlacement;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long lastShowTime = adsManager.lastShowTime;

        // At most one interstitial every three minutes.
        boolean canShow = adsManager.started && placement != null && (lastShowTime == 0 || elapsedRealtime - lastShowTime >= 180000) && !adsManager.showing && !activity.isFinishing();
        // Example: a last show at 100000 ms and now 250000 ms gives 150000 < 180000, so nothing is
        // shown. A lastShowTime of 0 means no show yet and always passes this check.
        if (canShow) {
            // The held placement is consumed before showing, and showing blocks another show until
            // it is cleared; lastShowTime restarts the three-minute window.
            adsManager.interstitialPlacement = null;
            adsManager.showing = true;
            adsManager.lastShowTime = elapsedRealtime;
            InterstitialShowListener showListener = new InterstitialShowListener(adsManager, callback);
            UnityAds.show(activity, placement, new UnityAdsShowOptions(), showListener);
        } else if (adsManager.started) {
            // If an ad is already held or loading, loadInterstitial returns at once, so this only
            // fetches when nothing is available.
            adsManager.loadInterstitial();
        }
    }

    /**
     * Starts Unity only when it has not yet reported success, consent has been applied and no
     * other attempt holds the one-shot guard; used by init retries and by reloadAds.
     */
    public final void initializeIfConsented() {
        if (!(Boolean) this.interstitialConsentState.getValue() && this.consentReady && this.initStarted.compareAndSet(false, true)) {
            UnityAds.initialize(this.appContext, "UNITY_GAME_ID", false, new AdsInitListener(this));
        }
    }

    public final void loadInterstitial() {
        // Load only when no interstitial is held or loading and the state flag is set.
        if (this.interstitialPlacement != null || this.interstitialLoading || !(Boolean) this.interstitialConsentState.getValue()) {
            return;
        }

        // Set before loading so repeated calls do not overlap; the load listener's tasks clear it
        // on both success and failure.
        this.interstitialLoading = true;
        UnityAds.load("Interstitial_Android", new InterstitialLoadListener(this));
    }

    public final void loadRewarded() {
        // Same guard as for the interstitial.
        if (this.rewardedPlacement != null || this.rewardedLoading || !(Boolean) this.interstitialConsentState.getValue()) {
            return;
        }

        // Cleared again by LoadedTask or LoadFailedTask of kind 1 when the load result arrives.
        this.rewardedLoading = true;
        UnityAds.load("Rewarded_Android", new RewardedLoadListener(this));
    }

    /**
     * Does nothing until the manager is started. Before Unity is ready it retries initialisation;
     * afterwards it requests both ad types, and each request skips itself when an ad is already
     * held or loading.
     */
    public final void reloadAds() {
        if (!this.started) {
            return;
        }

        // Not ready yet: try to initialize instead of loading.
        if (!(Boolean) this.interstitialConsentState.getValue()) {
            initializeIfConsented();
            return;
        }

        loadInterstitial();
        loadRewarded();
    }
}
