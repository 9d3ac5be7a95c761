/*
 * Callback for an ad load: a ResponseHolder on success or a UnityAdsError on failure.
 */
package ad.webview;

import ads.model.ResponseHolder;
import com.unity3d.ads.UnityAdsError;

public interface AdLoadListener {
    void onAdLoaded(ResponseHolder adResponse);

    void onAdLoadFail(UnityAdsError error);
}
