/*
 * Resume frame for the static AdsTokenContext.fetchToken: on resume it saves the result, ORs
 * Integer.MIN_VALUE into label and calls fetchToken with the owner, null, 0 and itself.
 */
package ad.webview;

public final class ContinuationStateFirst extends yc.c_2 {
   public Object result;
   public int label;
   public final AdsTokenContext owner;

   public ContinuationStateFirst(AdsTokenContext owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AdsTokenContext.fetchToken(this.owner, null, 0, this);
   }
}
