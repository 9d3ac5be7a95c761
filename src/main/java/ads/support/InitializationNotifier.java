/*
 * Runnable that delivers an initialization outcome to a listener, so the report can be handed to
 * any executor or thread. Mode 0 reports completion; every other mode reports failure with
 * INVALID_ARGUMENT and a missing-context message.
 */
package ads.support;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class InitializationNotifier
 implements Runnable {
    public final int mode;
    public final IUnityAdsInitializationListener listener;

    public InitializationNotifier(IUnityAdsInitializationListener listener, int mode) {
       this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: 
                this.listener.onInitializationComplete();
                return;
        }
        // Any mode besides 0 falls through to the failure report.
        IUnityAdsInitializationListener listener = this.listener;
        UnityAds.UnityAdsInitializationError error = UnityAds.UnityAdsInitializationError.INVALID_ARGUMENT;
        listener.onInitializationFailed(error, "Unity Ads SDK initialization failed: Application context is not set.");
    }
}
