/*
 * Background task that clears webViewHolder.lastState and returns null, so the next non-zero-mode
 * ViewHierarchyTask compares its payload against null.
 */
package app.webtask;

import text.input.SessionExpiredException;

public final class ResetTask extends DispatchTask {
   public ResetTask(SessionExpiredException webViewHolder) {
      super(webViewHolder);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      this.webViewHolder.lastState = null;
      return null;
   }
}
