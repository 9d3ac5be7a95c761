/*
 * Handles a broadcast for one of two owners, picked by kind, which is fixed at construction. For
 * kind 6, the receiver reads the device's idle (doze) state from the NetworkPathMonitor's
 * PowerManager and posts it, with the monitor, to the monitor's handler. For kind 7, the intent's
 * action string is passed into an ActionCoroutine launched on the ReliabilityMonitorService's
 * scope. Any other kind throws IllegalStateException.
 */
package app.constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.v0_2;

import app.coroutine.ActionCoroutine;

import com.alsazo.app.diag.ReliabilityMonitorService;
import com.alsazo.app.vpn.NetworkPathMonitor;

import kotlinx.coroutines.BuildersKt;


import kotlin.jvm.internal.Intrinsics;


// One receiver class serving several owners; kind selects how the owner handles the broadcast.
public final class SwitchingBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public SwitchingBroadcastReceiver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 6:
                // The owner cast happens before the null checks, so a wrong owner type fails first
                // with ClassCastException.
                NetworkPathMonitor networkPathMonitor = (NetworkPathMonitor) this.owner;
                Intrinsics.checkNotNullParameter(context, "c");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Idle mode is sampled here on the broadcast thread, so the posted work sees the
                // state at receipt time rather than when the handler gets to run.
                boolean deviceIdleMode = networkPathMonitor.powerManager.isDeviceIdleMode();
                networkPathMonitor.handler.post(new v0_2(networkPathMonitor, networkPathMonitor, deviceIdleMode));
                return;
            case 7:
                ReliabilityMonitorService reliabilityMonitorService = (ReliabilityMonitorService) this.owner;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                String action = intent.getAction();
                // A broadcast with no action is dropped without starting a coroutine, because the
                // coroutine is given the action string.
                if (action != null) {
                    qd.a0_2.x(reliabilityMonitorService.scope, null, new ActionCoroutine(reliabilityMonitorService, action, null, 13), 3);
                    return;
                }
                return;
            default:
                // Kinds 0 to 5, 8, 9 and the default belong to renamed library internals; their
                // bodies stand in SwitchingBroadcastReceiverOtherKinds, which is not built.
                throw new IllegalStateException("receiver kind " + this.kind + " is not built");
        }
    }

    public SwitchingBroadcastReceiver(int kind, Object owner, boolean z) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
