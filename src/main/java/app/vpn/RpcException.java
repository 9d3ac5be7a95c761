/*
 * IOException for an RPC error reply, keeping the RpcError, a retryable flag and a cause; its
 * message reads "RPC error <code>: <message>".
 */
package app.vpn;

import java.io.IOException;

import ipc.RpcError;

public final class RpcException extends IOException {
   public final RpcError error;
   public final boolean retryable;

   public RpcException(RpcError error, boolean retryable, Throwable cause) {
      super("RPC error " + error.code + ": " + error.message, cause);
      P3.k_2.f(error, "error");
      this.error = error;
      this.retryable = retryable;
   }
}
