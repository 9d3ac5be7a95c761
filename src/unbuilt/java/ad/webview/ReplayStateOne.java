/*
 * Resume frame for TunnelContext.invoke: saves the resumed value, sets the sign bit of label and
 * passes itself back to invoke.
 */
package ad.webview;

public final class ReplayStateOne extends yc.c_2 {
   public Object result;
   public int label;
   public final TunnelContext owner;

   public ReplayStateOne(TunnelContext owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(this);
   }
}
