/*
 * One Function0 class whose invoke result is chosen by the integer passed at construction, so many
 * zero-argument suppliers share a single type. Several cases return clock readings, one resets
 * VpnController, one returns the result of VpnController.attemptGate.run, and one starts a
 * background thread for a Handler. Ids without a case throw IllegalStateException.
 */
package com.alsazo.app.data.repository;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.alsazo.app.vpn.VpnController;

import app.billing.LambdaDispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import events.AdEvent;
import kotlin.Unit;

/* Zero-argument factory; the value it produces is selected by $$classId. */
public final class ProviderFunction implements Function0 {
    public final int $$classId;

    public ProviderFunction(int i) {
        this.$$classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$$classId) {
            case 0:
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 1:
                VpnController vpnManager = VpnController.INSTANCE;
                // Returns Unit because a Function0 must yield a value, even for a case that only
                // has a side effect.
                VpnController.reset();
                return Unit.INSTANCE;
            case 2:
                return Boolean.TRUE;
            case 3:
                VpnController vpnManager2 = VpnController.INSTANCE;
                return VpnController.attemptGate.run(new LambdaDispatcher(9));
            case 4:
                return new AdEvent();
            case 5:
                return Long.valueOf(SystemClock.elapsedRealtime());
            case 7:
                // Each call starts a new HandlerThread, and the returned Handler posts work to
                // that thread's looper.
                HandlerThread handlerThread = new HandlerThread("UnityAdsAccelerometer");
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            case 8:
                // Nanosecond reading, unlike the millisecond readings of cases 0 and 5.
                return Long.valueOf(SystemClock.elapsedRealtimeNanos());
            default:
                // Case 6 and cases 9 to 28 and the default belong to the ad SDK's renamed internals;
                // their bodies stand in ProviderFunctionAdCases, which is not built.
                throw new IllegalStateException("ad SDK provider " + this.$$classId + " is not built");
        }
    }

    /**
     * The first argument is ignored, and only the id is kept.
     */
    public ProviderFunction(Object adDataRepository$get$handleInvocations$1, int i) {
        this.$$classId = i;
    }
}
