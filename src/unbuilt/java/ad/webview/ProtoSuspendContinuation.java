/*
 * Keeps a proto request, a proto response and three ComponentContainer values for
 * Dispatcher.dispatch. invokeSuspend stores its argument, sets the top bit of stateLabel and calls
 * dispatch with two null arguments and itself, so dispatch reads these fields instead.
 */
package ad.webview;

import ads.events.ComponentContainer;
import com.google.protobuf.h_2;
import yc.c_2;

public final class ProtoSuspendContinuation extends c_2 {
    public h_2 protoRequest, protoResponse;
    public ComponentContainer first, second, third;
    public Object suspendResult;
    public int stateLabel;
    public final Dispatcher owner;

    public ProtoSuspendContinuation(Dispatcher dispatcher, c_2 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.dispatch(null, null, this);
    }
}
