package ipc;

/**
 * The result of an RpcResponse: RpcResultOk or RpcResultState.
 */
public interface RpcResult {
}
