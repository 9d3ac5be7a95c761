/*
 * Callback contract for ad events per placement; every method takes the placement id, and the
 * completion and error callbacks add details.
 */
package ads.model;

import com.unity3d.ads.UnityAds;

public interface AdsListener {
    void onClick(String placementId);

    void onComplete(String placementId, UnityAds.UnityAdsShowCompletionState showCompletionState);

    void onError(String placementId, UnityAds.UnityAdsShowError error, String message);

    void onLeftApplication(String placementId);

    void onRewarded(String placementId);

    void onStart(String placementId);
}
