/*
 * Wraps a weak reference to an activity and exposes it through the holder interface. Equality and
 * hashing both depend only on that one reference.
 */
package ad.webview;

import java.lang.ref.WeakReference;

import gd.l_2;

public final class StoppedActivity implements StoppedActivityHolder {
   public final WeakReference activity;

   @Override
   public final WeakReference getActivity() {
      return this.activity;
   }

   public StoppedActivity(WeakReference activity) {
      this.activity = activity;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoppedActivity)) {
         return false;
      } else {
         StoppedActivity stopped = (StoppedActivity)other;
         return l_2.a(this.activity, stopped.activity);
      }
   }

   @Override
   public final int hashCode() {
      // WeakReference does not override hashCode, so this is the identity hash of the reference
      // object, not of the activity it points to.
      return this.activity.hashCode();
   }

   @Override
   public final String toString() {
      return "Stopped(activity=" + this.activity + ")";
   }
}
