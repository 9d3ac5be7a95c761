/*
 * Keeps the saved values of ComposeCanvas.render across suspensions: four untyped slots and three
 * ParentStatsBuilder slots. On resume it records the result, sets the sign bit of the label and
 * calls render again with null arguments and this object.
 */
package ad.webview;

import ads.events.ParentStatsBuilder;
import yc.c_2;

// Suspended state of the canvas' rendering call.
public final class MultiFieldContinuation extends c_2 {
   public Object result;
   public int label;
   public final ComposeCanvas owner;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public ParentStatsBuilder L$4;
   public ParentStatsBuilder L$5;
   public ParentStatsBuilder L$6;

   public MultiFieldContinuation(ComposeCanvas owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.render(null, null, null, null, this);
      return value;
   }
}
