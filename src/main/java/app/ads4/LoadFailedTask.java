/*
 * Runs on the main-thread handler after a Unity load failure and schedules a later reload. Kind 0
 * handles the interstitial: it clears the loading flag and retries at most three times in a row, a
 * count that LoadedTask resets on success. Any other kind handles the rewarded ad: it clears both
 * the loading flag and the loaded flag, and retries with no count limit at growing delays.
 */
package app.ads4;

import android.os.SystemClock;
import android.util.Log;

import com.unity3d.ads.UnityAds;

public final class LoadFailedTask implements Runnable {
    public final UnityAds.UnityAdsLoadError error;
    public final String message;
    public final AdsManager manager;
    public final int kind;

    public LoadFailedTask(
            AdsManager adsManager,
            UnityAds.UnityAdsLoadError unityAdsLoadError,
            String message,
            int i) {
        this.kind = i;
        this.manager = adsManager;
        this.error = unityAdsLoadError;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AdsManager adsManager = this.manager;
                    // Cleared first so that the DelayedTask kind 2 posted below can start a new
                    // load.
                    adsManager.interstitialLoading = false;
                    Log.w(AdsManager.TAG, "Interstitial load failed: " + this.error + " " + this.message);
                    if (adsManager.started) {
                        int retries = adsManager.interstitialRetries;
                        // At most three retries; quick retry while the cool-down is still running.
                        if (retries < 3) {
                            retries++;
                            adsManager.interstitialRetries = retries;
                            // Before coolDownUntil the retry comes after 1500 ms; otherwise it
                            // comes after 20000 ms times the attempt number. That gives 20000,
                            // 40000 and 60000 ms for attempts 1 to 3, after which no retry is
                            // scheduled.
                            long delay = SystemClock.elapsedRealtime() < adsManager.coolDownUntil
                                    ? 1500L
                                    : adsManager.interstitialRetries * 20000L;
                            adsManager.handler.postDelayed(new DelayedTask(adsManager, 2), delay);
                        }
                    }
                    return;
                }
            default:
                {
                    AdsManager adsManager = this.manager;
                    adsManager.rewardedLoading = false;
                    adsManager.rewardedConsentState.setValue(Boolean.FALSE);
                    Log.w(AdsManager.TAG, "Rewarded load failed: " + this.error + " " + this.message);
                    if (adsManager.started) {
                        // Example: the first failure waits 20000 ms, the second 40000 ms, and the
                        // third and every later one 60000 ms.
                        int retries = ++adsManager.rewardedRetries;
                        adsManager.handler.postDelayed(
                                new DelayedTask(adsManager, 3), Math.min(retries * 20000L, 60000L));
                    }
                    return;
                }
        }
    }
}
