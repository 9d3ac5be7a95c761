/*
 * Contract for a call: build a request under a given id, then turn the matching response into its
 * result.
 */
package app.vpn;

import ipc.RpcRequest;
import ipc.RpcResponse;

public interface RpcCommand {
   RpcRequest createRequest(String requestId);

   Object parseResponse(RpcResponse response);
}
