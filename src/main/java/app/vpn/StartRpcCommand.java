/*
 * Describes a START call as a value. createRequest packs config, operationId and clientEpoch into
 * StartParams inside a StartRequest under the caller's request id, and parseResponse accepts only
 * an ok result. equals and hashCode cover those three fields; type is START for every instance and
 * is left out of both.
 */
package app.vpn;

import ipc.RpcResponse;
import ipc.RpcResult;
import ipc.RpcResultOk;
import ipc.StartParams;
import ipc.StartRequest;
import ipc.RpcRequest;
import ipc.RpcMethod;

public final class StartRpcCommand implements RpcCommand {
   public final String config;
   public final String operationId;
   public final Long clientEpoch;
   public final RpcMethod type;

   /**
    * Only config goes through P3.k_2.f; operationId and clientEpoch may be null, and hashCode
    * counts a null as 0.
    */
   public StartRpcCommand(String config, String operationId, Long clientEpoch) {
      P3.k_2.f(config, "config");
      this.config = config;
      this.operationId = operationId;
      this.clientEpoch = clientEpoch;
      this.type = RpcMethod.START;
   }

   @Override
   public final RpcRequest createRequest(String requestId) {
      P3.k_2.f(requestId, "requestId");
      return new RpcRequest(requestId, this.type, new StartRequest(new StartParams(this.config, this.operationId, this.clientEpoch)));
   }

   @Override
   public final Object parseResponse(RpcResponse response) {
      P3.k_2.f(response, "response");
      RpcResult result = response.result;
      if(result instanceof RpcResultOk) {
         return ((RpcResultOk)result).value;
      } else {
         // Any result other than RpcResultOk, a state result included, fails the call with
         // IllegalStateException instead of returning a value.
         throw new IllegalStateException("Unexpected payload type for start".toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof StartRpcCommand)) {
         return false;
      } else {
         StartRpcCommand that = (StartRpcCommand)other;
         if(!P3.k_2.a(this.config, that.config)) {
            return false;
         } else if(!P3.k_2.a(this.operationId, that.operationId)) {
            return false;
         } else {
            return P3.k_2.a(this.clientEpoch, that.clientEpoch);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines as (config * 31 + operation) * 31 + epoch in int arithmetic, with overflow
      // wrapping. For example, config hash 1 with both others null gives (31 + 0) * 31 + 0 = 961.
      int result = this.config.hashCode() * 31;
      int operationHash = this.operationId == null ? 0 : this.operationId.hashCode();
      result = (result + operationHash) * 31;
      int epochHash = this.clientEpoch != null ? this.clientEpoch.hashCode() : 0;
      return result + epochHash;
   }

   @Override
   public final String toString() {
      return "StartRpcCommand(config=" + this.config + ", operationId=" + this.operationId + ", clientEpoch=" + this.clientEpoch + ")";
   }
}
