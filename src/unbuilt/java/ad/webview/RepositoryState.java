/*
 * Resume frame for ShowEventCollector.handleEvent carrying an ErrorInfo and a saved index. On
 * resume it keeps the result, sets label's sign bit and calls handleEvent(null, this).
 */
package ad.webview;

import ads.model.ErrorInfo;

public final class RepositoryState extends yc.c_2 {
   public Object result;
   public ErrorInfo errorInfo;
   public int savedIndex;
   public int label;
   public final ShowEventCollector owner;

   public RepositoryState(ShowEventCollector owner, wc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleEvent(null, this);
   }
}
