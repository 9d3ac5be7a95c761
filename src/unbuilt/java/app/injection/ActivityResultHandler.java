/*
 * Receives activity results for MainActivity and picks its behavior by variant. Variant 0 reports
 * whether a notification permission request succeeded to a one-shot callback stored on the
 * activity. Any other value checks the battery optimization exemption, logs it and launches
 * BatteryExemptionJob in a coroutine tied to the activity.
 */
package app.injection;

import activityresult.ActivityResult;
import activityresult.ActivityResultCallback;

import android.os.PowerManager;
import android.util.Log;

import androidx.lifecycle.N_2;

import com.alsazo.app.MainActivity;

import app.coroutines.LaunchKt;

import functions.UnaryFunction;

import intrinsics.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * 0 selects the notification permission path; any other value selects the battery exemption
     * path.
     */
    public final int variant;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.variant) {
            case 0:
                int d = MainActivity.zeroValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                UnaryFunction unaryFunction = this.activity.notificationPermissionCompanion;
                if (unaryFunction != null) {
                    // -1 is Android's RESULT_OK, so resultCode -1 passes true, and for example 0
                    // (RESULT_CANCELED) passes false.
                    unaryFunction.invoke(Boolean.valueOf(activityResult.resultCode == -1));
                }
                // Cleared after use so a later result cannot call the same callback again; each
                // stored callback runs at most once.
                this.activity.notificationPermissionCompanion = null;
                return;
            default:
                int i = MainActivity.zeroValue;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Object systemService = this.activity.getSystemService("power");
                PowerManager invoke;
                // A null or unexpected service falls through to null, and the log then reports
                // false instead of throwing.
                if (systemService instanceof PowerManager) {
                    invoke = (PowerManager) systemService;
                } else {
                    invoke = null;
                }
                Log.d("MainActivity", "Battery optimization exemption granted: " + (invoke != null && invoke.isIgnoringBatteryOptimizations(this.activity.getPackageName())));
                LaunchKt.launch(N_2.g(this.activity), null, null, new BatteryExemptionJob(this.activity, null), 3);
                return;
        }
    }
}
