package app.rpc.unixserver;

import coroutine.context.AbstractCoroutineContextElement;

/**
 * Context element keyed by one shared LocalRpcAcceptor, created when the class loads.
 */
public final class AcceptLoopKey extends AbstractCoroutineContextElement {
    public static final LocalRpcAcceptor key = new LocalRpcAcceptor();

    public AcceptLoopKey() {
        super(key);
    }
}
