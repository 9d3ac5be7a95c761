/*
 * Stateless STATE query shared through INSTANCE. Its request carries NoPayload.instance and no
 * parameters, and parseResponse returns the value of an RpcResultState, throwing
 * IllegalStateException for any other result.
 */
package app.vpn;

import ipc.NoPayload;
import ipc.RpcResponse;
import ipc.RpcResult;
import ipc.RpcResultState;
import ipc.RpcMethod;
import ipc.RpcRequest;

public final class StateRpcCommand implements RpcCommand {
   public static final StateRpcCommand INSTANCE = new StateRpcCommand();
   /**
    * TYPE is read only when a request is made, so it is set by then even though INSTANCE is
    * created first.
    */
   public static final RpcMethod TYPE = RpcMethod.STATE;

   @Override
   public final RpcRequest createRequest(String requestId) {
      P3.k_2.f(requestId, "requestId");
      return new RpcRequest(requestId, TYPE, NoPayload.instance);
   }

   @Override
   public final Object parseResponse(RpcResponse response) {
      P3.k_2.f(response, "response");
      RpcResult result = response.result;
      if(result instanceof RpcResultState) {
         return ((RpcResultState)result).value;
      } else {
         throw new IllegalStateException("Unexpected payload type for state".toString());
      }
   }
}
