/*
 * Holds one constraint value shared by a set of listeners, with both guarded by lock. updateState
 * stores a new value only when it differs from the current one, then hands a copy of the listener
 * set to the background executor, so listeners are notified outside the lock. removeListener stops
 * tracking when the last listener leaves. Subclasses provide startTracking, stopTracking and
 * readState.
 */
package app.constraints;

import android.content.Context;

import callbacks.NotifyTask;

import controllers.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import logging.WorkLogger;

import runners.DefaultTaskRunner;

import tasks.OrderedExecutor;
import tasks.TaskRunner;

public abstract class ConstraintTracker {
    public static final String TAG;
    public final Context context;
    /**
     * Guards both listeners and state, so a change to one is never seen halfway by a caller
     * holding the lock.
     */
    public final Object lock;
    /**
     * A LinkedHashSet ignores duplicate listeners and keeps insertion order, which the snapshot in
     * updateState preserves.
     */
    public final LinkedHashSet listeners;
    public Object state;
    public final TaskRunner taskExecutor;

    public ConstraintTracker(Context context, TaskRunner taskExecutor) {
        this.lock = new Object();
        // Only the application context is kept, so the tracker never holds on to an Activity
        // context passed in.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.listeners = new LinkedHashSet();
        this.taskExecutor = taskExecutor;
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public abstract Object readState();

    public final void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // Tracking stops only if this call removed a listener and left the set empty. Removing
            // an unknown listener, or one while others remain, leaves tracking running.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void updateState(Object obj) {
        synchronized (this.lock) {
            Object obj2 = this.state;
            // The same reference, including null to null, returns here. An equal but distinct
            // value returns at the equals check. Going from a non-null value to null passes both
            // checks, so null is stored and listeners are notified.
            if (obj2 == obj) {
                return;
            }
            if (obj2 != null && obj2.equals(obj)) {
                return;
            }
            this.state = obj;
            // Notify a snapshot of the listeners on the background executor.
            ArrayList arrayList = new ArrayList(this.listeners);
            ((OrderedExecutor) ((DefaultTaskRunner) this.taskExecutor).backgroundExecutor).execute(new NotifyTask(1, this, arrayList, false));
        }
    }

    static {
        String str = WorkLogger.tagWithPrefix("ConstraintTracker");
        TAG = str;
    }
}
