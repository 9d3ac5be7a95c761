/*
 * Saves the locals of HomeViewModel.loadServers across suspension points: retries, saved state, a
 * server, a stage and a position. invokeSuspend records the result, sets the sign bit of
 * stateFlags and calls loadServers again with itself.
 */
package app.account.ui;

import com.alsazo.app.data.model.Server;

public final class LoadServersContinuation extends H3.c_2 {
    public HomeViewModel viewModelRef;
    public int retries;
    public Object savedState;
    public Server server;
    public int stage;
    public int position;
    public Object result;
    public final HomeViewModel viewModel;
    public int stateFlags;

    public LoadServersContinuation(HomeViewModel homeViewModel, H3.c_2 completion) {
        super(completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return HomeViewModel.loadServers(this.viewModel, this);
    }
}
