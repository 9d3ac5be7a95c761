package ad.webview;

/**
 * Resume state for HandleOpenUrl.invoke: only the result and label.
 */
public final class OpenUrlState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final HandleOpenUrl owner;

   public OpenUrlState(HandleOpenUrl owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The null and false arguments go in with this state, which carries the result.
      return this.owner.invoke(null, null, null, null, null, false, this);
   }
}
