/*
 * Value object for an activity-created lifecycle event. It holds a weak reference to the activity
 * and the saved-state bundle given at creation, which may be null. Equality compares the
 * WeakReference objects themselves, and WeakReference keeps Object's identity equals. So two
 * events built with separate references to the same activity are not equal.
 */
package ad.webview;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class ActivityCreatedEvent implements StoppedActivityHolder {

    /** Текущий observed activity. */
    public final WeakReference activityRef;

    public final Bundle savedState;

    public ActivityCreatedEvent(WeakReference activityRef, Bundle savedState) {
        this.activityRef = activityRef;
        this.savedState = savedState;
    }

    @Override
    public WeakReference getActivity() {
        return activityRef;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActivityCreatedEvent)) {
            return false;
        } else if (!Intrinsics.areEqual(this.activityRef, ((ActivityCreatedEvent) other).activityRef)) {
            return false;
        } else if (!Intrinsics.areEqual(this.savedState, ((ActivityCreatedEvent) other).savedState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 times the reference's hash plus the bundle's hash, with a null bundle
        // counting as 0. A null activityRef throws here.
        return (this.savedState == null ? 0 : this.savedState.hashCode())
                + (this.activityRef.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Created(activity="
                + this.activityRef
                + ", bundle="
                + this.savedState
                + ")";
    }
}
