/*
 * A singleton that stamps the time when the app moves from background to foreground. It acts only
 * on that transition, and only if the new time is later than the stored one. It then updates
 * lastStateChange and, when notifyEnabled is set, gives each view session's holder its own copy of
 * the stamp. foreground is updated last and unconditionally, so repeated foreground calls do not
 * restamp.
 */
package omid;

import com.google.android.gms.internal.ads.no0;
import java.util.Collections;
import java.util.Date;
import session.SessionWebViewHolder;
import app.telemetry.ProtoHelper;
import webtype.AdSession;

public final class ForegroundTracker implements AndroidCanvasWrapper {
   public static final ForegroundTracker INSTANCE;
   public Date lastStateChange;
   public ProtoHelper sessionConfig;
   public boolean foreground;
   public no0 stateBuffer;
   public boolean notifyEnabled;

   static {
      no0 buffer = new no0(1);
      ForegroundTracker tracker = new ForegroundTracker();
      tracker.sessionConfig = new ProtoHelper(9);
      tracker.stateBuffer = buffer;
      INSTANCE = tracker;
   }

   @Override
   public final void setForeground(boolean isNowForeground) {
      if (!this.foreground && isNowForeground) {
         Date now = new Date();
         // A time that is not after the stored one leaves the stamp unchanged, so the stamp never
         // moves backward.
         if (this.lastStateChange == null || now.after(this.lastStateChange)) {
            this.lastStateChange = now;
            if (this.notifyEnabled) {
               for (Object element : Collections.unmodifiableCollection(SessionRegistry.lists.viewSessions)) {
                  SessionWebViewHolder holder = ((AdSession) element).webViewHolder;
                  Date changed = this.lastStateChange;
                  // Each holder gets a clone because Date is mutable, and a shared instance could
                  // be changed through any one holder.
                  holder.setLastStateChange(changed != null ? (Date) changed.clone() : null);
               }
            }
         }
      }

      this.foreground = isNowForeground;
   }
}
