/*
 * Value type for the focused state. It wraps a weak activity reference, and its equality, hashing
 * and printing are all based on that one reference.
 */
package app.identity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class FocusedState implements app.identity.FocusState {
  public final WeakReference activity;

  public FocusedState(WeakReference activity) {
    this.activity = activity;
  }

  @Override
  public final WeakReference getActivity() {
    return this.activity;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FocusedState)) return false;

    FocusedState that = (FocusedState) other;

    // WeakReference keeps Object's equals, so two states are equal only when they hold the very
    // same reference object, not just two references to one activity.
    if (!Intrinsics.areEqual(activity, that.activity)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    return activity.hashCode();
  }

  @Override
  public final String toString() {
    return "Focused(" + "activity=" + activity + ')';
  }
}
