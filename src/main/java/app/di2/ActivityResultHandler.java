/*
 * Receives activity results for MainActivity, and kind picks the flow: 0 handles the VPN
 * permission request, and any other value handles the return from the battery optimization
 * settings. Each path reads a pending action stored on the activity, runs it, then clears it so it
 * fires at most once per request.
 */
package app.di2;

import android.util.Log;

import androidx.lifecycle.q0_2;

import com.alsazo.app.MainActivity;
import com.alsazo.app.vpn.VpnActionRunner;

import diagnostics.DiagnosticsLog;

import qd.a0_2;

public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback {
    public final MainActivity activity;
    public final int kind;

    public ActivityResultHandler(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object o) {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
        switch (i) {
            case 0:
                kotlin.jvm.functions.Function1 callback = mainActivity.vpnPermissionCallback;
                if (callback != null) {
                    // -1 is RESULT_OK
                    callback.invoke(result.getResultCode() == -1);
                }
                // Cleared even when no callback was set, so a later result never reaches a
                // callback left over from an earlier request.
                mainActivity.vpnPermissionCallback = null;
                return;
            default:
                // The granted flag comes from asking the activity again, not from the result code,
                // which is only logged.
                boolean b = mainActivity.isBatteryOptimizationIgnored();
                Log.d("MainActivity", "Battery optimization exemption granted: " + b);
                DiagnosticsLog.log("MainActivity", "Battery optimization flow returned resultCode=" + result.getResultCode() + " granted=" + b);
                a0_2.x(q0_2.h(mainActivity), null, new MainActivityTask(mainActivity, null, 0), 3);
                VpnActionRunner vpnActionRunner = mainActivity.vpnRuntime;
                if (vpnActionRunner != null) {
                    // Runs the pending VPN action whether or not the exemption was granted.
                    vpnActionRunner.invoke();
                }
                mainActivity.vpnRuntime = null;
                return;
        }
    }
}
