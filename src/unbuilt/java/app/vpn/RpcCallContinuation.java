/*
 * Continuation for RpcClient.send, with fields for a call guard, a LinkedHashMap of entries and a
 * time value; resuming stores the result, sets the sign bit of label and re-enters send with null
 * arguments and this object.
 */
package app.vpn;

import app.rpc2.RpcClient;

import app.sync.CallGuard;

import java.util.LinkedHashMap;

public final class RpcCallContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final RpcClient client;

   public CallGuard guard;
   public LinkedHashMap entries;
   public long time;

   public RpcCallContinuation(RpcClient client, H3.c_2 completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return client.send(null, null, this);
   }
}
