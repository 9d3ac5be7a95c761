/*
 * Value object for an activity-paused event that wraps the activity weakly. Equality and hash
 * follow the WeakReference instance rather than the activity, so two Paused events for the same
 * activity are equal only when built from one reference object.
 */
package ad.webview;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ActivityPausedEvent implements StoppedActivityHolder {

    /** Текущий observed activity. */
    public final WeakReference activityRef;

    public ActivityPausedEvent(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public WeakReference getActivity() {
        return activityRef;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ActivityPausedEvent)) {
                return false;
            }

            if (!Intrinsics.areEqual(
                    this.activityRef, ((ActivityPausedEvent) other).activityRef)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Events that are equal share the reference object, so this hash agrees with equals.
        return this.activityRef.hashCode();
    }

    @Override
    public String toString() {
        return "Paused(activity=" + this.activityRef + ")";
    }
}
