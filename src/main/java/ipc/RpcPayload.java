package ipc;

/**
 * The params of an RpcRequest: StartRequest, StopRequest or NoPayload.
 */
public interface RpcPayload {
}
