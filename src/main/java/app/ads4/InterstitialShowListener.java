/*
 * Forwards the end of an interstitial show to the main-thread handler. Completion, in any
 * completion state, and failure both post the same ShowDoneTask with the manager, the value 16 and
 * the callback.
 */
package app.ads4;

import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import kotlin.jvm.functions.Function0;

import tasks.ShowDoneTask;

public final class InterstitialShowListener implements IUnityAdsShowListener {
    public final AdsManager manager;
    public final Function0 callback;

    public InterstitialShowListener(AdsManager adsManager, Function0 factory) {
        this.manager = adsManager;
        this.callback = factory;
    }

    @Override
    public final void onUnityAdsShowClick(String str) {}

    @Override
    public final void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AdsManager adsManager = this.manager;
        adsManager.handler.post(new ShowDoneTask(adsManager, 16, this.callback));
    }

    @Override
    public final void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
        Log.w(AdsManager.TAG, "Interstitial show failed: " + unityAdsShowError + " " + str2);
        AdsManager adsManager = this.manager;
        // A failure is logged first and then ends the show exactly like a completion, so the two
        // outcomes are not told apart after this point.
        adsManager.handler.post(new ShowDoneTask(adsManager, 16, this.callback));
    }

    @Override
    public final void onUnityAdsShowStart(String str) {}
}
