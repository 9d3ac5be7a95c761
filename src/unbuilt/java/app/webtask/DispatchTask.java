/*
 * AsyncTask base tied to a SessionExpiredException holder. onPostExecute casts the result to
 * String and calls complete, which, if an EnhancedPresenceReporter queue is set, clears its
 * currentTask and runs its next task.
 */
package app.webtask;

import android.os.AsyncTask;

import app.crypto2.EnhancedPresenceReporter;

import text.input.SessionExpiredException;

public abstract class DispatchTask extends AsyncTask {
   public EnhancedPresenceReporter dispatchResult;
   public final SessionExpiredException webViewHolder;

   public DispatchTask(SessionExpiredException webViewHolder) {
      this.webViewHolder = webViewHolder;
   }

   /**
    * Overrides must call super.complete, or the queue stalls on this task.
    */
   public void complete(String result) {
      EnhancedPresenceReporter queue = this.dispatchResult;
      if (queue != null) {
         queue.currentTask = null;
         queue.runNext();
      }

   }

   @Override
   public void onPostExecute(Object result) {
      this.complete((String)result);
   }
}
