/*
 * Wraps a weak activity reference as the started kind of StoppedActivityHolder, with value
 * equality, a hash and a string form built from that one reference.
 */
package ad.webview;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class StartedState implements StoppedActivityHolder {

    public final WeakReference activity;

    public StartedState(WeakReference activity) {
        this.activity = activity;
    }

    @Override
    public final WeakReference getActivity() {
        return this.activity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StartedState)) {
            return false;
        } else {
            StartedState other = (StartedState) o;
            // Compares the WeakReference objects, not their targets, so two states built from
            // separate references to one activity are not equal.
            return !Intrinsics.areEqual(this.activity, other.activity) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "Started(activity=" + this.activity + ")";
    }
}
