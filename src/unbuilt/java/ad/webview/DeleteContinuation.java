/*
 * On resume it stores the result, sets the sign bit of the label, and calls VpnConfigStore.delete
 * again with null arguments and this object, which also carries one saved string.
 */
package ad.webview;

import yc.c_2;

// Suspended state of the store's deleting call.
public final class DeleteContinuation extends c_2 {
   public Object result;
   public int label;
   public final VpnConfigStore owner;
   public String L$0;

   public DeleteContinuation(VpnConfigStore owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.delete(null, null, this);
      return value;
   }
}
