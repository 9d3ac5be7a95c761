/*
 * Extends no0 to push foreground state into ad sessions and to report focus. a(boolean) sends
 * setState with "foregrounded" or "backgrounded" plus the session id, through the shared JS
 * bridge, to each registered session whose held view is still alive. b() reports whether any view
 * session's ad view currently has window focus.
 */
package omid;

import android.view.View;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.no0;
import java.util.Collections;
import session.SessionWebViewHolder;
import webtype.AdSession;

// Foreground / focus tracker.
public final class AppStateSession extends no0 {
   public static final AppStateSession INSTANCE = new AppStateSession(1);

   public AppStateSession(int type) {
      super(type);
   }

   @Override
   public final void a(boolean isForeground) {
      for (Object element : Collections.unmodifiableCollection(SessionRegistry.lists.sessions)) {
         SessionWebViewHolder holder = ((AdSession) element).webViewHolder;
         // Sessions whose held view was garbage-collected are skipped, since there is no page left
         // to script.
         if (holder.viewRef.get() != null) {
            String state = isForeground ? "foregrounded" : "backgrounded";
            WebView webView = holder.getWebView();
            Object[] args = new Object[]{state, holder.sessionId};
            OmidJsBridge.INSTANCE.callBridgeMethod(webView, "setState", args);
         }
      }
   }

   @Override
   public final boolean b() {
      for (Object element : Collections.unmodifiableCollection(SessionRegistry.lists.viewSessions)) {
         View view = (View) ((AdSession) element).adViewRef.get();
         // Returns true on the first focused view found. An empty registry, or one with no focused
         // view, yields false.
         if (view != null && view.hasWindowFocus()) {
            return true;
         }
      }
      return false;
   }
}
