/*
 * Returns RpcMethod's serializer, built by its Lazy holder on first use.
 */
package ipc;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class RpcMethodCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RpcMethod.lazySerializer).getValue();
    }
}
