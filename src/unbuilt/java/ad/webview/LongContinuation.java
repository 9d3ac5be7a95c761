/*
 * Keeps the state of ForegroundDurationTracker.await between suspensions, including one saved
 * long. On resume it records the result, sets the sign bit of the label and calls await again with
 * this object.
 */
package ad.webview;

import yc.c_2;

// Suspended state of the tracker's awaiting call.
public final class LongContinuation extends c_2 {
   public Object result;
   public int label;
   public final ForegroundDurationTracker owner;
   public long J$0;

   public LongContinuation(ForegroundDurationTracker owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.await(this);
      return value;
   }
}
