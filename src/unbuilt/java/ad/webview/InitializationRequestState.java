package ad.webview;

/**
 * Resume state for InitializationRequestSender.sendInitialization.
 */
public final class InitializationRequestState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final InitializationRequestSender owner;

   public InitializationRequestState(InitializationRequestSender owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters sendInitialization with this state carrying the result.
      return this.owner.sendInitialization(this);
   }
}
