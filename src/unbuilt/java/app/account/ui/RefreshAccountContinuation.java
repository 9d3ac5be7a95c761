/*
 * Carries the state of HomeViewModel.refreshAccount across suspension, including a value and a
 * Throwable. invokeSuspend stores the result, sets the top bit of stateFlags and resumes
 * refreshAccount.
 */
package app.account.ui;

public final class RefreshAccountContinuation extends H3.c_2 {
    public Object value;
    public Throwable error;
    public Object result;
    public int stateFlags;
    public final HomeViewModel viewModel;

    public RefreshAccountContinuation(HomeViewModel homeViewModel, H3.c_2 completion) {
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
