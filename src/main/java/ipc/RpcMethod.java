package ipc;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The RPC methods, in the order that the codec's ordinal switches and their serial names
 * ("start", "stop", "state") follow.
 */
public enum RpcMethod {
    START, STOP, STATE;

    public static final RpcMethodCompanion Companion = new RpcMethodCompanion();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory(1));
}
