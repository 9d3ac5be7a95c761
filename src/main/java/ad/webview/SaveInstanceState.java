/*
 * Pairs a weak activity reference with an optional Bundle as the save-instance kind of
 * StoppedActivityHolder; equality, hashing and the string form all cover both fields.
 */
package ad.webview;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class SaveInstanceState implements StoppedActivityHolder {

    public final WeakReference activity;
    public final Bundle bundle;

    public SaveInstanceState(WeakReference activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public final WeakReference getActivity() {
        return this.activity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SaveInstanceState)) {
            return false;
        } else {
            SaveInstanceState other = (SaveInstanceState) o;
            // Both the reference and the bundle must match, and Intrinsics.areEqual treats two
            // null bundles as equal.
            return !Intrinsics.areEqual(this.activity, other.activity) ? false : !Intrinsics.areEqual(this.bundle, other.bundle) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        int activityHash = this.activity.hashCode();
        Bundle bundle = this.bundle;
        int bundleHash;
        // A null bundle adds 0, so a state whose reference hashes to 10 and has no bundle hashes
        // to 10 * 31 + 0 = 310.
        if (bundle == null) {
            bundleHash = 0;
        } else {
            bundleHash = bundle.hashCode();
        }

        return activityHash * 31 + bundleHash;
    }

    @Override
    public final String toString() {
        return "SaveInstanceState(activity=" + this.activity + ", bundle=" + this.bundle + ")";
    }
}
