/*
 * Runnable posted to the manager's handler, where kind selects the step. Kind 0 runs after Unity
 * initialises and kind 1 retries initialisation. Kind 2 loads an interstitial, and any other value
 * loads a rewarded ad.
 */
package app.ads4;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final AdsManager manager;

    public DelayedTask(AdsManager adsManager, int i) {
        this.kind = i;
        this.manager = adsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Unity finished initializing.
                    AdsManager adsManager = this.manager;
                    // Setting the flag first lets reloadAds skip initialisation and go straight to
                    // loading.
                    adsManager.interstitialConsentState.setValue(Boolean.TRUE);
                    if (adsManager.started) {
                        adsManager.reloadAds();
                    }
                    return;
                }
            case 1:
                {
                    AdsManager adsManager = this.manager;
                    if (adsManager.started) {
                        // A retry is skipped while the manager is not started.
                        adsManager.initializeIfConsented();
                    }
                    return;
                }
            case 2:
                this.manager.loadInterstitial();
                return;
            default:
                this.manager.loadRewarded();
                return;
        }
    }
}
