/*
 * Handles BOOT_COMPLETED by starting a RestoreCoroutine with the context, the action and the
 * PendingResult from goAsync, so the work can continue after onReceive returns. The restore is
 * skipped when the device boot count matches boot.ImageLoader.previousBootCount.
 */
package com.alsazo.app.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

public final class VpnRestoreReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action, or a missing action, is ignored.
        if (action == null || !action.equals("android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        // A failed read of the boot counter leaves it unknown.
        Object bootCountResult;
        try {
            bootCountResult = Settings.Global.getInt(context.getContentResolver(), "boot_count");
        } catch (Throwable error) {
            bootCountResult = id.a_2.j(error);
        }
        // A kotlin.Result.Failure becomes null, and the restore then goes ahead without the
        // boot-count comparison.
        Integer bootCount = (Integer) (bootCountResult instanceof kotlin.Result.Failure ? null : bootCountResult);
        if (bootCount != null) {
            int currentBootCount = bootCount;
            Integer recordedBootCount = boot.ImageLoader.previousBootCount;
            // A null recorded count also lets the restore go ahead.
            if (recordedBootCount != null && recordedBootCount.intValue() == currentBootCount) {
                Log.d("VpnRestoreReceiver", "Skipping restore for " + action + ": app already ran during this boot");
                return;
            }
        }
        // goAsync keeps the broadcast open past onReceive, and the PendingResult is passed on to
        // RestoreCoroutine.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        qd.a0_2.x(qd.a0_2.b(qd.k0_2.a), null, new RestoreCoroutine(context, action, pendingResult, null), 3);
    }
}
