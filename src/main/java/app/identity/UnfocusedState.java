/*
 * Value type for the unfocused state and the counterpart of FocusedState. It wraps a weak activity
 * reference and bases equality, hashing and the printed form on it.
 */
package app.identity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class UnfocusedState implements FocusState {
  public final WeakReference activity;

  public UnfocusedState(WeakReference activity) {
    // Null is rejected at construction, which lets hashCode call activity.hashCode without a
    // guard.
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
  }

  @Override
  public final WeakReference getActivity() {
    return activity;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof UnfocusedState)) return false;

    UnfocusedState that = (UnfocusedState) other;

    // This compares the WeakReference objects themselves, because WeakReference keeps Object's
    // identity equals.
    if (!Intrinsics.areEqual(activity, that.activity)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return activity.hashCode();
  }

  @Override
  public final String toString() {
    // Produces the form Unfocused(activity=...), with the reference's own toString inside the
    // brackets.
    StringBuilder sb = new StringBuilder();
    sb.append("Unfocused(");
    sb.append("activity=").append(activity);
    sb.append(')');
    return sb.toString();
  }
}
