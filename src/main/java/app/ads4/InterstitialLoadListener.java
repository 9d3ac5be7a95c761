/*
 * Forwards Unity's interstitial load result to the main-thread handler: success as LoadedTask kind
 * 0 with the placement id, failure as LoadFailedTask kind 0 with the error and message.
 */
package app.ads4;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class InterstitialLoadListener implements IUnityAdsLoadListener {
    public final AdsManager manager;

    public InterstitialLoadListener(AdsManager adsManager) {
        this.manager = adsManager;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        AdsManager adsManager = this.manager;
        adsManager.handler.post(new LoadedTask(adsManager, str, 0));
    }

    @Override
    public final void onUnityAdsFailedToLoad(
            String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        AdsManager adsManager = this.manager;
        // The placement id is not passed on for a failure; only the error and message travel to
        // the task.
        adsManager.handler.post(new LoadFailedTask(adsManager, unityAdsLoadError, str2, 0));
    }
}
