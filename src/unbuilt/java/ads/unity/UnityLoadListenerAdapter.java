package ads.unity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsError;

import ad.webview.AdLoadListener;

import ads.events.ErrorCode;

import ads.model.ResponseHolder;

/**
 * Listener that helps convert custom Ads errors into appropriate Unity's errors
 */
public final class UnityLoadListenerAdapter implements AdLoadListener {

    /**
     * Unlike the show adapter there is no null check, so a null loadListener makes both callbacks
     * throw.
     */
    public final IUnityAdsLoadListener loadListener;

    public final String placementId;

    public UnityLoadListenerAdapter(String placementId, IUnityAdsLoadListener loadListener) {
        this.loadListener = loadListener;
        this.placementId = placementId;
    }

    @Override
    public void onAdLoadFail(UnityAdsError unityAdsError) {
        ErrorCode errorCode = ErrorCode.fromCode(unityAdsError.getCode());
        // default and generic error type
        UnityAds.UnityAdsLoadError error = UnityAds.UnityAdsLoadError.INTERNAL_ERROR;
        // A null lookup result keeps INTERNAL_ERROR.
        if (errorCode != null) {
            // mapped by the error code's position in its enum
            switch (errorCode.ordinal()) {
                // Cases depend on ErrorCode ordinals, so reordering or inserting constants
                // silently changes this mapping.
                case 1:
                    error = UnityAds.UnityAdsLoadError.TIMEOUT;
                    break;
                case 10:
                    error = UnityAds.UnityAdsLoadError.NO_FILL;
                    break;
                case 11:
                    error = UnityAds.UnityAdsLoadError.INITIALIZE_FAILED;
                    break;
                default:
                    // error is already set to default generic error type, only stating the clear intent of it
                    break;
            }
        }
        // The error's message is forwarded unchanged whichever load error is chosen.
        this.loadListener.onUnityAdsFailedToLoad(this.placementId, error, unityAdsError.getMessage());
    }

    @Override
    public void onAdLoaded(ResponseHolder holder) {
        this.loadListener.onUnityAdsAdLoaded(this.placementId);
    }
}
