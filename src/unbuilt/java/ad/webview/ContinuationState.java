/*
 * Resume frame for DispatcherSet.invoke: invokeSuspend stores the incoming result and sets the
 * label's sign bit, so label 2 becomes 0x80000002. It then re-enters invoke with two nulls and
 * this frame.
 */
package ad.webview;

public final class ContinuationState extends yc.c_2 {
   public Object result;
   public int label;
   public final DispatcherSet owner;

   public ContinuationState(DispatcherSet owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, null, this);
   }
}
