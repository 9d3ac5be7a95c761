package app.collections;

import app.rpc.RpcSession;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * A read of the state holder for its command rules: kind 5 reads the shutdown flag in store,
 * kind 6 the current state of the state store in store.
 */
public final class StateAccessor implements Function0 {
    public final int kind;
    public final Object store;

    public StateAccessor(int kind, Object store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return ((AtomicBoolean) store).get();
            default:
                return ((RpcSession) store).currentState();
        }
    }
}
