/*
 * Dispatches a received broadcast to the object behind the receiver registration chosen by kind,
 * casting owner to the type that kind expects. Several kinds look at the intent's action, or at
 * whether the broadcast is the replayed sticky one, before forwarding anything. Kind 8 fans the
 * intent out to the registered receivers whose filters match its action. Kinds with no case,
 * including 6 and 7 and any above 9, reach the default branch, which checks the intent and, when
 * trigger notifications are enabled, queues a task on a worker.
 */
package app.constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.lifecycle.b0_2;
import app.telemetry.Dispatcher;
import app.telemetry.TelemetryService;
import app.telemetry.TelemetryWorker;
import com.google.android.gms.internal.ads.bb0;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.fj0;
import com.google.android.gms.internal.ads.gc0;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.rd_2;
import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.wd1;
import com.google.android.gms.internal.ads.yf0;
import com.google.android.gms.internal.measurement.z8_2;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import screen.ScreenStateTracker;

/**
 * The kinds of SwitchingBroadcastReceiver whose bodies belong to renamed library internals (WorkManager,
 * the ad SDK, Firebase measurement), moved here unchanged so that the app's kinds 6 and 7 compile on
 * their own. Not built.
 */
final class SwitchingBroadcastReceiverOtherKinds {
    private SwitchingBroadcastReceiverOtherKinds() {
    }

    /**
     * receiver is the receiver currently being called, which kinds 3, 5 and 8 use; context and
     * intent come straight from onReceive.
     */
    static void onReceive(BroadcastReceiver receiver, int kind, Object owner, Context context, Intent intent) {
        switch (kind) {
            case 0:
                // A null intent is ignored for this kind.
                if (intent != null) {
                    ((BroadcastReceiverConstraintTracker) owner).handleIntent(intent);
                    return;
                }
                return;
            case 1:
                ((oc) owner).c();
                return;
            case 2:
                ((rd_2) owner).c(3);
                return;
            case 3:
                ((yf0) owner).a.execute(new bb0(receiver, 5, context));
                return;
            case 4:
                // Only the audio-becoming-noisy action, sent when audio output is about to move to
                // the device speaker (for example when headphones are unplugged), triggers the
                // owner; other actions are ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((sh0) owner).b(new kb_2(9));
                    return;
                }
                return;
            case 5:
                // Skips the sticky broadcast replayed at registration, so only broadcasts sent
                // after registration reach the owner.
                if (receiver.isInitialStickyBroadcast()) {
                    return;
                }
                ce0 component = (ce0) owner;
                component.b(wd1.c(context, intent, (gc0) component.B, (fj0) component.A));
                return;
            case 8:
                androidx.room.e_2 registry = (androidx.room.e_2) owner;
                // The registry's monitor is held while matching receivers are collected and while
                // they are called.
                synchronized (registry) {
                    // Matching receivers are copied to a list first, so none of them runs while
                    // the WeakHashMap is being iterated; a receiver that changed the map in its
                    // onReceive would otherwise break the iteration.
                    ArrayList<BroadcastReceiver> receiversToNotifyOn = new ArrayList<>();
                    for (Map.Entry<BroadcastReceiver, IntentFilter> entry : ((WeakHashMap<BroadcastReceiver, IntentFilter>) registry.w).entrySet()) {
                        IntentFilter filter = entry.getValue();
                        // A filter matches only when it lists the intent's exact action, so an
                        // intent with no action matches no filter.
                        if (filter.hasAction(intent.getAction())) {
                            receiversToNotifyOn.add(entry.getKey());
                        }
                    }
                    for (int i = 0; i < receiversToNotifyOn.size(); i++) {
                        receiversToNotifyOn.get(i).onReceive(context, intent);
                    }
                }
                return;
            case 9:
                ScreenStateTracker screenTracker = (ScreenStateTracker) owner;
                // USER_PRESENT, sent once the keyguard is dismissed, sets the flag, and SCREEN_OFF
                // clears it; any other action leaves it unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    screenTracker.userPresent = true;
                    return;
                } else {
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        screenTracker.userPresent = false;
                        return;
                    }
                    return;
                }
            default:
                // Every kind without a case lands here and casts owner to TelemetryService.
                TelemetryService telemetryService = (TelemetryService) owner;
                if (intent == null) {
                    // Each rejection path calls checkInitialized on the log before writing an
                    // error, and then returns without doing anything else.
                    TelemetryService.checkInitialized(telemetryService.log);
                    telemetryService.log.error.write("App receiver called with null intent");
                    return;
                }
                String action2 = intent.getAction();
                if (action2 == null) {
                    TelemetryService.checkInitialized(telemetryService.log);
                    telemetryService.log.error.write("App receiver called with null action");
                    return;
                } else {
                    // Only the measurement TRIGGERS_AVAILABLE action goes further; any other
                    // action is logged as unknown and dropped.
                    if (!action2.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        TelemetryService.checkInitialized(telemetryService.log);
                        telemetryService.log.error.write("App receiver called with unknown action");
                        return;
                    }
                    z8_2.a();
                    // Nothing is queued unless the TRIGGER_NOTIFICATIONS flag is enabled; when it
                    // is disabled, this kind returns without logging.
                    if (telemetryService.config.isEnabled(null, Dispatcher.TRIGGER_NOTIFICATIONS)) {
                        TelemetryService.checkInitialized(telemetryService.log);
                        telemetryService.log.verbose.write("App receiver notified triggers are available");
                        TelemetryWorker worker = telemetryService.worker;
                        TelemetryService.checkInitialized(worker);
                        // The task is a b0_2 built with 16, with the service stored in its u field
                        // before it is enqueued on the worker.
                        b0_2 task = new b0_2(16);
                        task.u = telemetryService;
                        worker.enqueue(task);
                        return;
                    }
                    return;
                }
        }
    }
}
