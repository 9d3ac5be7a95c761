/*
 * Carries the suspended state of HomeViewModel.load. invokeSuspend saves the resumed result, sets
 * the sign bit of label and re-enters load with this object. owner and value are never set here.
 */
package app.home;

import home.HomeViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public HomeViewModel owner;
    public Object value;
    public Object result;
    public int label;
    public final HomeViewModel service;

    public LoadContinuation(HomeViewModel service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.load(this.service, this);
    }
}
