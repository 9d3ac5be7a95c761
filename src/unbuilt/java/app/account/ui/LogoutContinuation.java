/*
 * Continuation for HomeViewModel.logout. invokeSuspend stores the resumed value, sets the top bit
 * of stateFlags and calls logout again with this object so it can continue.
 */
package app.account.ui;

public final class LogoutContinuation extends H3.c_2 {
    public HomeViewModel viewModelRef;
    public Object result;
    public final HomeViewModel viewModel;
    public int stateFlags;

    public LogoutContinuation(HomeViewModel homeViewModel, H3.c_2 completion) {
        super(completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.logout(this);
    }
}
