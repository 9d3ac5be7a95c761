/*
 * Coroutine context element keyed by LocalRpcAcceptor.INSTANCE, so it can be looked up under that
 * key.
 */
package app.rpc.unixserver;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class AcceptLoopKey extends AbstractCoroutineContextElement {
    public static final LocalRpcAcceptor key = LocalRpcAcceptor.INSTANCE;

    public AcceptLoopKey() {
        super(key);
    }
}
