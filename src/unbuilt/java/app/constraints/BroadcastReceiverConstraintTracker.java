/*
 * Tracks a constraint through a broadcast receiver. startTracking registers the receiver on the
 * tracker's application context, using the filter from the subclass's createIntentFilter.
 * stopTracking unregisters that same receiver. Subclasses supply the filter and handleIntent.
 */
package app.constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import logging.WorkLogger;

import tasks.TaskRunner;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    public static final String TAG2;
    public final SwitchingBroadcastReceiver receiver;

    static {
        String str = WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        TAG2 = str;
    }

    public BroadcastReceiverConstraintTracker(Context context, TaskRunner taskExecutor) {
        super(context, taskExecutor);
        // One receiver is made per tracker and reused, so the instance that stopTracking
        // unregisters is the one that startTracking registered.
        this.receiver = new SwitchingBroadcastReceiver(0, this);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void handleIntent(Intent intent);

    @Override
    public final void startTracking() {
        WorkLogger.get().debug(TAG2, getClass().getSimpleName() + ": registering receiver", new Throwable[0]);
        // createIntentFilter is called on every start, so the filter in use is whatever the
        // subclass returns at that moment.
        context.registerReceiver(this.receiver, createIntentFilter());
    }

    @Override
    public final void stopTracking() {
        WorkLogger.get().debug(TAG2, getClass().getSimpleName() + ": unregistering receiver", new Throwable[0]);
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must follow a startTracking.
        context.unregisterReceiver(this.receiver);
    }
}
