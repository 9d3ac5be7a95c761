/*
 * Forwards Unity's rewarded load result to the main-thread handler as a LoadedTask or
 * LoadFailedTask of kind 1, so the rewarded fields are changed there rather than inside this
 * callback.
 */
package app.ads4;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class RewardedLoadListener implements IUnityAdsLoadListener {
    public final AdsManager manager;

    public RewardedLoadListener(AdsManager adsManager) {
        this.manager = adsManager;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        AdsManager adsManager = this.manager;
        adsManager.handler.post(new LoadedTask(adsManager, str, 1));
    }

    @Override
    public final void onUnityAdsFailedToLoad(
            String str, UnityAds.UnityAdsLoadError unityAdsLoadError, String str2) {
        AdsManager adsManager = this.manager;
        adsManager.handler.post(new LoadFailedTask(adsManager, unityAdsLoadError, str2, 1));
    }
}
