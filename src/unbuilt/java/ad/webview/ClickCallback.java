/*
 * Deferred listener call that reports one ad id to an AdsListener. The event is chosen by an
 * action code fixed at construction, and invoke makes the call and returns sc.q_2.a.
 */
package ad.webview;

import ads.model.AdsListener;

public final class ClickCallback implements fd.a_2 {
   public final int action;
   public final AdsListener listener;
   public final String adId;

   public ClickCallback(AdsListener listener, String adId, int action) {
      this.action = action;
      this.listener = listener;
      this.adId = adId;
   }

   @Override
   public final Object invoke() {
      switch(this.action) {
         case 0:
            this.listener.onClick(this.adId);
            break;
         case 1:
            this.listener.onStart(this.adId);
            break;
         case 2:
            this.listener.onLeftApplication(this.adId);
            break;
         // Every code other than 0, 1 and 2, for example 3 or -1, ends up in onRewarded.
         default:
            this.listener.onRewarded(this.adId);
      }

      return sc.q_2.a;
   }
}
