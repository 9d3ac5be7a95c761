/*
 * Continuation for ServiceHelper.call, with fields for the request, a callback, the last
 * RpcException and an attempt count; resuming re-enters call with null arguments and this object.
 */
package app.vpn;

import app.statesync.ServiceHelper;

import ipc.RpcRequest;

public final class ActionContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final ServiceHelper helper;

   public RpcRequest request;
   public O3.c_2 callback;
   public RpcException error;
   public int attempt;

   public ActionContinuation(ServiceHelper helper, H3.c_2 completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label as
      // they were.
      this.label |= Integer.MIN_VALUE;
      return this.helper.call(null, null, this);
   }
}
