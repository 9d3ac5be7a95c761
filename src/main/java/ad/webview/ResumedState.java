/*
 * Holds a weak reference to an activity as the resumed kind of StoppedActivityHolder, with value
 * equality, a matching hash and a readable string form.
 */
package ad.webview;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ResumedState implements StoppedActivityHolder {

    public final WeakReference activity;

    public ResumedState(WeakReference activity) {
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
        } else if (!(o instanceof ResumedState)) {
            return false;
        } else {
            ResumedState other = (ResumedState) o;
            // Compares the WeakReference objects themselves, which do not override equals, so two
            // states made from separate references to the same activity are not equal.
            return !Intrinsics.areEqual(this.activity, other.activity) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode();
    }

    @Override
    public final String toString() {
        return "Resumed(activity=" + this.activity + ")";
    }
}
