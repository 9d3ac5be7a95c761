/*
 * Receives the outcome of Unity Ads initialisation and hands it to the manager's main-thread
 * handler as a DelayedTask.
 */
package app.ads4;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * Called when Unity's initialization settles. On failure, release the one-shot and try again in 20s.
 */
public final class AdsInitListener implements IUnityAdsInitializationListener {
    public final AdsManager manager;

    public AdsInitListener(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onInitializationComplete() {
        AdsManager adsManager = manager;
        // Kind 0 marks Unity as ready and, if the manager is started, loads both ad types; posting
        // keeps that state change on the main thread.
        adsManager.handler.post(new DelayedTask(adsManager, 0));
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.w(AdsManager.TAG, "Unity init failed: " + error + " " + message);
        AdsManager adsManager = manager;
        // Clearing the one-shot lets initializeIfConsented, run by the kind-1 task 20000 ms later,
        // claim it and call initialize again.
        adsManager.initStarted.set(false);
        adsManager.handler.postDelayed(new DelayedTask(adsManager, 1), 20000L);
    }
}
