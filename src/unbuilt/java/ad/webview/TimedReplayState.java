/*
 * Resume frame for CacheFile.invoke keeping a ResponseHolder and a saved long time. On resume it
 * stores the result, flags label with Integer.MIN_VALUE and calls invoke with nulls, two zeros and
 * itself.
 */
package ad.webview;

import ads.model.ResponseHolder;

public final class TimedReplayState extends yc.c_2 {
   public Object result;
   public ResponseHolder responseHolder;
   public long savedTime;
   public int label;
   public final CacheFile owner;

   public TimedReplayState(CacheFile owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, null, null, 0, 0, null, null, this);
   }
}
