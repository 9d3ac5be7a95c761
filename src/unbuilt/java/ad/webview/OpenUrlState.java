/*
 * Resume frame for HandleOpenUrl.invoke. It records the result, marks label with Integer.MIN_VALUE
 * and calls invoke with five nulls, false and itself.
 */
package ad.webview;

public final class OpenUrlState extends yc.c_2 {
   public Object result;
   public int label;
   public final HandleOpenUrl owner;

   public OpenUrlState(HandleOpenUrl owner, wc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, null, null, null, null, false, this);
   }
}
