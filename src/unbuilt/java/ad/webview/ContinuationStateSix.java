/*
 * Resume frame for ContinuationStateSixOwner.invoke. Each resumption records the result, turns on
 * the top bit of label and calls invoke(0, null, this), returning whatever invoke returns.
 */
package ad.webview;

public final class ContinuationStateSix extends yc.c_2 {
   public Object result;
   public int label;
   public final ContinuationStateSixOwner owner;

   public ContinuationStateSix(ContinuationStateSixOwner owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(0, null, this);
   }
}
