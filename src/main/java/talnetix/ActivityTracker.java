/*
 * Keeps a weak reference to the most recently resumed Activity by listening to Application
 * activity lifecycle callbacks. Registration is lazy: registerCallbacks runs from the second
 * constructor and from every getCurrentActivity call, and it only succeeds once Globals.appContext
 * holds an Application. The registered flag limits this to at most one registration.
 * onActivityResumed sets the reference, and onActivityStopped and onActivityDestroyed clear it
 * only while it still points at that same activity.
 */
package talnetix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import ads.support.ApplicationContextProvider;
import ads.support.Globals;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ApplicationContextProvider contextProvider;
    /**
     * Volatile so that a write from a lifecycle callback is visible to readers on other threads.
     * Weak so that a tracked activity can still be garbage-collected.
     */
    public volatile WeakReference<Activity> activityRef;
    public final AtomicBoolean registered;

    /**
     * For an owner that registers the tracker itself, as UnblockApp does: it never registers on
     * its own.
     */
    public ActivityTracker() {
        this.registered = new AtomicBoolean(true);
        this.contextProvider = null;
    }

    public ActivityTracker(ApplicationContextProvider contextProvider) {
        this.registered = new AtomicBoolean(false);
        this.contextProvider = contextProvider;
        registerCallbacks();
    }

    public Activity getCurrentActivity() {
        // Registration is retried on each call because Globals.appContext may still have been null
        // at construction. Until an activity resumes after registration, this returns null.
        registerCallbacks();
        WeakReference<Activity> ref = this.activityRef;
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    public void registerCallbacks() {
        Context appContext;
        if (!this.registered.get() && (appContext = Globals.appContext) != null) {
            Application app = appContext instanceof Application ? (Application) appContext : null;
            // If several threads pass the check above, compareAndSet lets only one of them
            // register, so callbacks are not delivered twice.
            if (app != null && this.registered.compareAndSet(false, true)) {
                app.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        WeakReference<Activity> ref = this.activityRef;
        Activity current = ref != null ? ref.get() : null;
        // This is an identity check. If A resumes, then B resumes, then A stops, the reference
        // still points at B and is kept.
        if (current == activity) {
            this.activityRef = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> ref = this.activityRef;
        Activity current = ref != null ? ref.get() : null;
        if (current == activity) {
            this.activityRef = null;
        }
    }
}
