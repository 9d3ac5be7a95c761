// Stand-in for a class of the Unity Ads SDK (not served), under the R8 name that the app's merged
// lambda calls: refresh(context) is the SDK's check that WorkManager can be had for the context,
// throwing where it cannot.
package v4;

import android.content.Context;

import androidx.work.WorkManager;

public final class Refreshed {
    private Refreshed() {
    }

    public static Object refresh(Context context) {
        return WorkManager.getInstance(context);
    }
}
