/*
 * Continuation for the static RpcClient.execute, with fields for a call guard, the request, a
 * handler, a socket pair, a frame channel and a time value. Resuming stores the result, sets the
 * sign bit of label and re-enters execute with the client, three nulls and this object.
 */
package app.vpn;

import app.rpc2.RpcClient;

import app.sync.CallGuard;

import ipc.FrameChannel;
import ipc.RpcRequest;

public final class StartCallContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final RpcClient client;

   public CallGuard guard;
   public RpcRequest request;
   public O3.e_2 handler;
   public SocketPair connection;
   public FrameChannel channel;
   public long time;

   public StartCallContinuation(RpcClient client, H3.c_2 completion) {
      super(completion);
      this.client = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RpcClient.execute(this.client, null, null, null, this);
   }
}
