/*
 * Continuation for RpcCommandOwner.execute, with a field for the RpcSession; resuming stores the
 * result, sets the sign bit of label and re-enters execute with null arguments and this object.
 */
package app.vpn;

public final class StateContinuation extends H3.c_2 {
   public Object result;
   public int label;
   public final RpcCommandOwner owner;

   public RpcSession session;

   public StateContinuation(RpcCommandOwner owner, H3.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(null, null, this);
   }
}
