/*
 * Application-wide lifecycle callback that turns each of the seven activity callbacks into an
 * event object holding a WeakReference to the activity. It passes that event, with the coroutine
 * scope and flow provider, to SuspendLambdaImpl.observeActivityLifecycle. The observer keeps no
 * state of its own beyond the scope and provider given at construction, and builds every event
 * afresh, so no two Created, Destroyed or Paused events it sends compare equal.
 */
package ad.webview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.ads.coroutine.SuspendLambdaImpl;
import gd.Intrinsics;
import sd.CoroutineScope;

/** Пересылает события жизненного цикла activity в scope. */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    public final ActivityEventFlowProvider flowProvider;

    public final CoroutineScope scope;

    /**
     * Both collaborators are stored without null checks, and every callback passes them on
     * unchanged with its event.
     */
    public ActivityLifecycleObserver(CoroutineScope scope, ActivityEventFlowProvider flowProvider) {
        this.scope = scope;
        this.flowProvider = flowProvider;
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only the activity is checked. The bundle is null when the activity starts fresh rather
        // than being recreated, and it is stored in the event as given.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each callback wraps the activity in a new WeakReference, so an event waiting in the
        // scope does not keep a finished activity reachable.
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new ActivityCreatedEvent(new WeakReference(activity), bundle));
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Because the reference is weak, a consumer handling this event later may find get()
        // already returning null.
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new ActivityDestroyedEvent(new WeakReference(activity)));
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new ActivityPausedEvent(new WeakReference(activity)));
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new ResumedState(new WeakReference(activity)));
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unlike onActivityCreated, a null bundle is rejected here, so no event is built or sent
        // in that case.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new SaveInstanceState(new WeakReference(activity), bundle));
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new StartedState(new WeakReference(activity)));
    }

    @Override // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SuspendLambdaImpl.observeActivityLifecycle(
                scope,
                flowProvider,
                new StoppedActivity(new WeakReference(activity)));
    }
}
