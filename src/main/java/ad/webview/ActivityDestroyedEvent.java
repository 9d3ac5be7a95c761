/*
 * Value object for an activity-destroyed event that carries only a weak reference, so holding the
 * event does not by itself keep the activity from being collected. Equality and hashing go by the
 * identity of the WeakReference object, not the activity it points to, so only events sharing one
 * reference instance compare equal.
 */
package ad.webview;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ActivityDestroyedEvent implements StoppedActivityHolder {

    /** Текущий observed activity. */
    public final WeakReference activityRef;

    public ActivityDestroyedEvent(WeakReference activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public WeakReference getActivity() {
        return activityRef;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ActivityDestroyedEvent)) {
                return false;
            }

            if (!Intrinsics.areEqual(
                    this.activityRef, ((ActivityDestroyedEvent) other).activityRef)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Events that are equal share the same reference object, so this identity-based hash
        // agrees with equals.
        return this.activityRef.hashCode();
    }

    @Override
    public String toString() {
        return "Destroyed(activity=" + this.activityRef + ")";
    }
}
