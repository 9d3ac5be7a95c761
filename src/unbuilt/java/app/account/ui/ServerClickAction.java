/*
 * Click handler for one server row. Unless the server's online flag is Boolean.FALSE, it makes the
 * server the selected one in the view model's uiState. It then launches ServerSelectionSaver in
 * the view model's scope and calls onSelected.
 */
package app.account.ui;

import com.alsazo.app.data.model.Server;

public final class ServerClickAction implements kotlin.jvm.functions.Function0 {
    public final Server server;
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onSelected;


    public ServerClickAction(Server server, HomeViewModel homeViewModel, kotlin.jvm.functions.Function0 onSelected) {
        this.server = server;
        this.viewModel = homeViewModel;
        this.onSelected = onSelected;
    }

    @Override
    public final Object a() {
        Server server = this.server;

        // Only block selection if explicitly offline
        if (!P3.k_2.a(server.getOnline(), Boolean.FALSE)) {
            HomeViewModel viewModel = this.viewModel;

            // Select the server in the UI state
            viewModel.uiState.j(null, HomeUiState.copy((HomeUiState) viewModel.uiState.getValue(), null, null, null, server, 0L, 0L, 0L, false, null, false, null, false, null, null, null, 261111));


            a4.w_2.u(androidx.lifecycle.N_2.i(viewModel), null, null, new ServerSelectionSaver(viewModel, server, null), 3);

            // onSelected runs after the state update and the launch call return. It is skipped
            // along with them for an offline server.
            this.onSelected.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }
}
