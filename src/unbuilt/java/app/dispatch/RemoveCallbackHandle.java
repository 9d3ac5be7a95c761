/*
 * Pairs a host with a callback; a() cancels the callback by removing it from the host's v.
 */
package app.dispatch;

import qd.m0_2;
import qd.v1_2;

import app.dispatch.d_2;

public final class RemoveCallbackHandle implements m0_2 {
   public final d_2 host;
   public final v1_2 callback;

   public RemoveCallbackHandle(d_2 host, v1_2 callback) {
      this.host = host;
      this.callback = callback;
   }

   @Override
   public final void a() {
      this.host.v.removeCallbacks(this.callback);
   }
}
