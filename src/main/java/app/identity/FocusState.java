/*
 * Common contract for the focus states: each one exposes a weakly held activity.
 */
package app.identity;

import java.lang.ref.WeakReference;

public interface FocusState {
  public abstract WeakReference getActivity();
}
