package ipc;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The pushed event types; the only one is the state event (serial name "state").
 */
public enum RpcEventType {
    STATE;

    public static final RpcEventTypeCompanion Companion = new RpcEventTypeCompanion();
    public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorFactory(0));
}
