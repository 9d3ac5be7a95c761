/*
 * Runnable that reports an initialization outcome to a legacy listener through a single callback.
 * Mode 0 passes null to signal success; any other mode passes an error carrying the
 * missing-context code and message.
 */
package ads.support;

import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.UnityAdsError;

import ads.events.ErrorCode;

public final class LegacyInitializationNotifier
 implements Runnable {
    public final int mode;
    public final InitializationListener listener;

    public LegacyInitializationNotifier(InitializationListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Success and failure share this callback; only the null or non-null argument
                // tells them apart.
                this.listener.onInitializationComplete(null);
                return;
        }
        UnityAdsError error = new UnityAdsError(ErrorCode.PUBLIC_ERROR_CODE_INIT_MISSING_CONTEXT.getCode(), "Unity Ads SDK initialization failed: Application context is not set.");
        this.listener.onInitializationComplete(error);
    }
}
