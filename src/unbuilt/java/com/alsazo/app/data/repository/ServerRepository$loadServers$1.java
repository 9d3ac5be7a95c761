/*
 * Keeps the suspended state of ServerRepository.loadServers; invokeSuspend stores the resumed
 * value and re-enters loadServers with this same frame.
 */
package com.alsazo.app.data.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerRepository$loadServers$1 extends ContinuationImpl {
    public Object L$0;
    public int I$0;
    public int label;
    public Object result;
    public final ServerRepository this$0;

    public ServerRepository$loadServers$1(ServerRepository serverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumption, so loadServers reuses this frame instead of
        // starting afresh.
        this.label |= Integer.MIN_VALUE;
        // Returned directly, with no Result wrapper. I$0 and L$0 hold locals across suspension.
        return this.this$0.loadServers(this);
    }
}
