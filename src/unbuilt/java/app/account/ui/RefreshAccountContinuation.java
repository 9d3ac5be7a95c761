package app.account.ui;

public final class RefreshAccountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public Throwable error;
    public Object result;
    public int stateFlags;
    public final HomeViewModel viewModel;

    public RefreshAccountContinuation(HomeViewModel homeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.refreshAccount(this);
    }
}
