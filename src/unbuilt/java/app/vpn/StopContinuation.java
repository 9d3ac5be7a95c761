/*
 * Continuation for RpcCommandOwner.awaitResponse: resuming stores the result, sets the sign bit of
 * label and calls awaitResponse again with null and this object, letting an RpcException from it
 * propagate.
 */
package app.vpn;

public final class StopContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final RpcCommandOwner owner;

   public StopContinuation(RpcCommandOwner owner, H3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws RpcException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitResponse(null, this);
   }
}
