package app.home;

import app.ads.TunnelCoroutine;
import home.HomeViewModel;

/**
 * Callback for the answer to one VPN permission request, bound to the request id that was pending
 * when it was created.
 */
public final class VpnPermissionHandler implements kotlin.jvm.functions.Function1 {
    public final long requestId;
    public final HomeViewModel viewModel;
    public final HomeUiState connectAction;

    public VpnPermissionHandler(long requestId, HomeViewModel viewModel, HomeUiState connectAction) {
        this.requestId = requestId;
        this.viewModel = viewModel;
        this.connectAction = connectAction;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean granted = (Boolean) obj;
        HomeViewModel viewModel = this.viewModel;
        long pendingId = viewModel.pendingVpnPermissionId;
        kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiState;
        long requestId = this.requestId;
        // Only react to the answer for the permission request that is still pending
        if (requestId == pendingId && viewModel.awaitingVpnPermission) {
            // Cleared before acting, so a second answer for the same request fails the check above
            // and does nothing.
            viewModel.awaitingVpnPermission = false;
            // Starts the tunnel only when permission was granted and no connection is up or
            // loading; a refusal resets the connection and stores the refusal message in
            // the state.
            if (granted && !((HomeUiState) uiState.getValue()).isConnected && !((HomeUiState) uiState.getValue()).isVpnLoading) {
                qd.a0_2.x(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new TunnelCoroutine(requestId, viewModel, connectAction), 3);
            } else if (!granted) {
                viewModel.resetConnection();
                uiState.setValue(HomeUiState.copy((HomeUiState) uiState.getValue(), null, false, false, null, null, null, null, 0L, null, null, 0L, 0L, "Android VPN permission was not granted.", false, null, false, null, false, null, null, null, false, false, 0L, false, false, 268431359));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
