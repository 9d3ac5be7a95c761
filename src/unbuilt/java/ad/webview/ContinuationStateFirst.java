package ad.webview;

/**
 * Resume state for the static AdsTokenContext.fetchToken, kept with its owner.
 */
public final class ContinuationStateFirst extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final AdsTokenContext owner;

   public ContinuationStateFirst(AdsTokenContext owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
