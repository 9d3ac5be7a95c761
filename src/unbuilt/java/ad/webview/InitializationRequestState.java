/*
 * Resume frame for InitializationRequestSender.sendInitialization. Each resume stores the value,
 * sets the sign bit of label and calls sendInitialization with only this frame.
 */
package ad.webview;

public final class InitializationRequestState extends yc.c_2 {
   public Object result;
   public int label;
   public final InitializationRequestSender owner;

   public InitializationRequestState(InitializationRequestSender owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sendInitialization(this);
   }
}
