/*
 * Holds continuation state for suspending calls to SyncAdapter.getSyncSnapshot. On resumption it
 * stores the result, sets the sign bit of label and re-enters getSyncSnapshot with itself.
 */
package vpn.state;

import app.statesync.SyncAdapter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateSuspendContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SyncAdapter this$0;

   public StateSuspendContinuation(SyncAdapter adapter, ContinuationImpl completion) {
      super(completion);
      this.this$0 = adapter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getSyncSnapshot(this);
   }
}
