/*
 * Resume frame for AdViewerRepository.fetchAdViewer. invokeSuspend stores the value, sets label's
 * sign bit and calls fetchAdViewer(null, null, this).
 */
package ad.webview;

public final class ValidateState extends yc.c_2 {
   public Object result;
   public int label;
   public final AdViewerRepository owner;

   public ValidateState(AdViewerRepository owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchAdViewer(null, null, this);
   }
}
