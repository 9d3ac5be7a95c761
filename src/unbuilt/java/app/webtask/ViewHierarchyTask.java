/*
 * Sends a JSON view hierarchy to the web views of registered sessions whose session.h is in the
 * task's id set. doInBackground turns the payload into a string, and in non-zero modes drops it
 * when t9.b_2.e matches it against the holder's lastState. complete, reached from onPostExecute on
 * the main thread, walks q9.c_2.c, stamps each qualifying publisher's d and calls
 * setNativeViewHierarchy through q9.f_2.a.a. Both branches end in super.complete, so the queue
 * advances either way.
 */
package app.webtask;

import android.text.TextUtils;
import android.webkit.WebView;

import text.input.SessionExpiredException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyTask extends DispatchTask {
   public final int mode;
   public final HashSet ids;
   public final JSONObject payload;
   public final long timestamp;

   public ViewHierarchyTask(SessionExpiredException webViewHolder, HashSet ids, JSONObject payload, long timestamp, int mode) {
      super(webViewHolder);
      this.mode = mode;
      // Copies the ids, so later changes to the caller's set do not affect which sessions this
      // task updates.
      this.ids = new HashSet(ids);
      this.payload = payload;
      this.timestamp = timestamp;
   }

   @Override
   public final void complete(String hierarchy) {
      q9.c_2 registry;
      switch (this.mode) {
         case 0:
            registry = q9.c_2.c;
            if (registry != null) {
               Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator();

               while(iterator.hasNext()) {
                  o9.f_2 session = (o9.f_2)iterator.next();
                  if (this.ids.contains(session.h)) {
                     s9.a_2 publisher = session.e;
                     // Mode 0 sends once per publisher: d becomes 3 and later mode 0 tasks skip
                     // it. The timestamp must be at least publisher.e, e.g. 1000 against 900
                     // passes but 800 does not.
                     if (this.timestamp >= publisher.e && publisher.d != 3) {
                        publisher.d = 3;
                        WebView webView = publisher.e();
                        Object[] args = new Object[]{hierarchy, publisher.a};
                        q9.f_2.a.a(webView, "setNativeViewHierarchy", args);
                     }
                  }
               }
            }

            super.complete(hierarchy);
            return;
         default:
            // Null or empty text sends nothing here; doInBackground returns null when the payload
            // matched lastState.
            if (!TextUtils.isEmpty(hierarchy)) {
               registry = q9.c_2.c;
               if (registry != null) {
                  Iterator iterator = Collections.unmodifiableCollection(registry.a).iterator();

                  while(iterator.hasNext()) {
                     o9.f_2 session = (o9.f_2)iterator.next();
                     if (this.ids.contains(session.h)) {
                        s9.a_2 publisher = session.e;
                        // This mode has no d check and sets d to 2, so a later mode 0 task sends
                        // to the same publisher again.
                        if (this.timestamp >= publisher.e) {
                           publisher.d = 2;
                           WebView webView = publisher.e();
                           Object[] args = new Object[]{hierarchy, publisher.a};
                           q9.f_2.a.a(webView, "setNativeViewHierarchy", args);
                        }
                     }
                  }
               }
            }

            super.complete(hierarchy);
            return;
      }
   }

   @Override
   public final Object doInBackground(Object[] params) {
      String result;
      JSONObject previous;
      switch (this.mode) {
         case 0:
            return this.payload.toString();
         default:
            SessionExpiredException holder = this.webViewHolder;
            previous = (JSONObject)holder.lastState;
            JSONObject current = this.payload;
            // lastState changes only on a mismatch, so it always holds the last payload this
            // holder passed on as text.
            if (t9.b_2.e(current, previous)) {
               result = null;
            } else {
               holder.lastState = current;
               result = current.toString();
            }

            return result;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch (this.mode) {
         case 0:
            this.complete((String)result);
            return;
         default:
            this.complete((String)result);
      }
   }
}
