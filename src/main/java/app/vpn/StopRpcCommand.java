/*
 * Describes a STOP call as a value. createRequest wraps clientEpoch and operationId in StopParams
 * inside a StopRequest, and parseResponse returns the value of an ok result. Both fields may be
 * null; equals and hashCode use them alone, since type is STOP for every instance.
 */
package app.vpn;

import ipc.RpcResponse;
import ipc.RpcResult;
import ipc.RpcResultOk;
import ipc.RpcRequest;
import ipc.RpcMethod;
import ipc.StopParams;
import ipc.StopRequest;

public final class StopRpcCommand implements RpcCommand {
   public final String operationId;
   public final Long clientEpoch;
   public final RpcMethod type;

   /**
    * The constructor takes clientEpoch before operationId, the same order StopParams receives them
    * in, while the fields and toString list operationId first.
    */
   public StopRpcCommand(Long clientEpoch, String operationId) {
      this.operationId = operationId;
      this.clientEpoch = clientEpoch;
      this.type = RpcMethod.STOP;
   }

   @Override
   public final RpcRequest createRequest(String requestId) {
      P3.k_2.f(requestId, "requestId");
      return new RpcRequest(requestId, this.type, new StopRequest(new StopParams(this.clientEpoch, this.operationId)));
   }

   @Override
   public final Object parseResponse(RpcResponse response) {
      P3.k_2.f(response, "response");
      RpcResult result = response.result;
      if(result instanceof RpcResultOk) {
         return ((RpcResultOk)result).value;
      } else {
         // A state result or any other non-ok result throws IllegalStateException.
         throw new IllegalStateException("Unexpected payload type for stop".toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StopRpcCommand)) {
         return false;
      } else {
         StopRpcCommand that = (StopRpcCommand)other;
         if(!P3.k_2.a(this.operationId, that.operationId)) {
            return false;
         } else {
            return P3.k_2.a(this.clientEpoch, that.clientEpoch);
         }
      }
   }

   @Override
   public final int hashCode() {
      String operation = this.operationId;
      int result;
      if(operation == null) {
         result = 0;
      } else {
         result = operation.hashCode();
      }

      int epochHash = 0;
      if(this.clientEpoch != null) {
         epochHash = this.clientEpoch.hashCode();
      }

      // Example: operationId null and clientEpoch 5L give 0 * 31 + Long.hashCode(5) = 5; an
      // operationId with hash 2 and the same epoch gives 2 * 31 + 5 = 67.
      return result * 31 + epochHash;
   }

   @Override
   public final String toString() {
      return "StopRpcCommand(operationId=" + this.operationId + ", clientEpoch=" + this.clientEpoch + ")";
   }
}
