/*
 * Carries the suspended state of HomeViewModel.connect. invokeSuspend stores the resumed result,
 * sets the sign bit of label and calls connect again with a null argument and this object. The
 * owner, serverId and request fields are never set by this class itself.
 */
package app.home;

import home.HomeViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public HomeViewModel owner;
    public String serverId;
    public kotlinx.coroutines.sync.Mutex request;
    public Object result;
    public int label;
    public final HomeViewModel service;

    public ConnectContinuation(HomeViewModel service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.connect(this.service, null, this);
    }
}
