/*
 * Resume frame for IndexedCollector.emit, built on a wc.c_2 completion. invokeSuspend saves the
 * result, sets label's sign bit and re-enters emit with a null value and this frame.
 */
package ad.webview;

import app.collect.IndexedCollector;

public final class EmitState extends yc.c_2 {
   public Object result;
   public int label;
   public final IndexedCollector collector;

   public EmitState(IndexedCollector collector, wc.c_2 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
