/*
 * Forwards ad show events from the AdsListener interface to a Unity IUnityAdsShowListener, passing
 * the placement id and any error or completion state through unchanged. Click, start, error and
 * complete events reach the Unity listener only when it is non-null, while left-application and
 * rewarded events are dropped.
 */
package ads.unity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import ads.model.AdsListener;

public final class UnityShowListenerAdapter implements AdsListener {

    public final IUnityAdsShowListener listener;

    public UnityShowListenerAdapter(IUnityAdsShowListener listener) {
        this.listener = listener;
    }

    @Override public void onLeftApplication(String placementId) { }

    @Override
    public void onRewarded(String placementId) { }

    @Override
    public void onClick(String placementId) {
        // A null listener is accepted, and then every event is a no-op.
        if (this.listener != null) {
            this.listener.onUnityAdsShowClick(placementId);
        }
    }

    @Override
    public void onStart(String placementId) {
        if (this.listener != null) {
            this.listener.onUnityAdsShowStart(placementId);
        }
    }

    @Override
    public void onError(String placementId, UnityAds.UnityAdsShowError error, String message) {
        if (this.listener != null) {
            this.listener.onUnityAdsShowFailure(placementId, error, message);
        }
    }

    @Override
    public void onComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (this.listener != null) {
            this.listener.onUnityAdsShowComplete(placementId, state);
        }
    }
}
