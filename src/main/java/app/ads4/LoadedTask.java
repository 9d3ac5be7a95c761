/*
 * Runs on the main-thread handler after Unity reports a loaded ad and stores the ad in the
 * manager. Kind 0 records the interstitial placement, ends loading, resets the retry count and may
 * hand the ad to a waiting activity. Any other kind does the same for the rewarded placement and
 * also sets the rewarded-loaded flag. A null placement id falls back to the fixed placement name
 * used when loading.
 */
package app.ads4;

import android.app.Activity;
import android.os.SystemClock;

import java.lang.ref.Reference;

public final class LoadedTask implements Runnable {
    public final AdsManager manager;
    public final String placementId;
    public final int kind;

    public LoadedTask(AdsManager adsManager, String str, int i) {
        this.kind = i;
        this.manager = adsManager;
        this.placementId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    String placement = this.placementId == null ? "Interstitial_Android" : this.placementId;
                    AdsManager adsManager = this.manager;
                    adsManager.interstitialPlacement = placement;
                    adsManager.interstitialLoading = false;
                    adsManager.interstitialRetries = 0;
                    // Show the interstitial a waiting activity asked for, unless the wait ran out.
                    Reference pending = adsManager.pendingActivity;
                    if (pending != null) {
                        Activity activity = (Activity) pending.get();
                        if (activity != null) {
                            // Past coolDownUntil the wait has run out, so the request is dropped
                            // without showing. Otherwise the request is dropped and the activity
                            // gets the ad through showInterstitial, which still applies its own
                            // checks.
                            if (SystemClock.elapsedRealtime() > adsManager.coolDownUntil) {
                                adsManager.pendingActivity = null;
                            } else {
                                adsManager.pendingActivity = null;
                                // A finishing or destroyed activity is not shown anything.
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    AdsManager.showInterstitial(adsManager, activity);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    String placement = this.placementId == null ? "Rewarded_Android" : this.placementId;
                    AdsManager adsManager = this.manager;
                    adsManager.rewardedPlacement = placement;
                    adsManager.rewardedLoading = false;
                    adsManager.rewardedConsentState.setValue(Boolean.TRUE);
                    adsManager.rewardedRetries = 0;
                    return;
                }
        }
    }
}
