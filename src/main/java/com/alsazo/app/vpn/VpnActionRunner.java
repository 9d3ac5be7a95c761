/*
 * Runs one of several UI actions as a no-argument function, chosen by id, working on an untyped
 * receiver and argument that each branch casts to the types it expects. The branches cover
 * applying a chosen protocol, submitting a nonce, the home screen's connect and disconnect toggle,
 * picking a paywall plan, opening subscription management, and a settings protocol change. They
 * also cover asking Android for VPN consent. The connect branch builds a second runner with id 17,
 * which falls to the default branch, so that branch's permission request sits inside the connect
 * flow.
 */
package com.alsazo.app.vpn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;

import com.alsazo.app.MainActivity;
import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

import app.login.PaywallViewModel;
import app.billing.PlayBillingUiState;
import app.billing.PlayPlan;
import app.home.HomeUiState;
import home.HomeViewModel;
import app.home.HomeViewModelCoroutine;
import app.home.NonceReady;
import app.home.NonceSubmitCoroutine;
import app.home.PremiumPromptEvent;
import app.home.VpnPermissionHandler;
import app.settings.VpnViewModel;
import diagnostics.DiagnosticsLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.UiHelpers;

/** Several merged lambda bodies; {@code id} selects the one that runs. */
public final class VpnActionRunner implements Function0 {
    /**
     * The object the selected action works on; its required type depends on id, and a wrong type
     * fails with a ClassCastException inside invoke.
     */
    public final Object receiver;
    public final Object argument;
    /**
     * Selects the branch in invoke; any id the switch does not list, such as the 17 used by the
     * connect path, reaches the default branch.
     */
    public final int id;

    /**
     * The constructor takes receiver, id, argument in that order, which differs from the field
     * order.
     */
    public VpnActionRunner(Object obj, int i2, Object obj2) {
        this.id = i2;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // Every branch that returns hands back Unit, as a Function0 returning nothing must.
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (this.id) {
            // The receiver is a one-argument callback and the argument is the protocol it is
            // given.
            case 1:
                {
                    ((Function1) receiver).invoke((VpnProtocol) argument);
                    return unit;
                }
            case 2:
                {
                    HomeViewModel viewModel = (HomeViewModel) receiver;
                    // Only the nonce string is taken from the NonceReady event; it goes with the
                    // view model into NonceSubmitCoroutine.
                    String nonce = ((NonceReady) argument).nonce;
                    qd.a0_2.x(androidx.lifecycle.q0_2.j(viewModel), null, new NonceSubmitCoroutine(viewModel, nonce, null), 3);
                    return unit;
                }
            case 3:
                {
                    HomeViewModel viewModel = (HomeViewModel) receiver;
                    MainActivity activity = (MainActivity) argument;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiState;
                    // The checks below all read this one snapshot; the connect and disconnect
                    // updates re-read uiState when copying, while the error update copies this
                    // snapshot.
                    HomeUiState current = (HomeUiState) uiState.getValue();
                    VpnState currentState = current.vpnState;
                    boolean limitedAccess = current.limitedAccess;
                    Server server = current.selectedServer;
                    VpnState disconnecting = VpnState.DISCONNECTING;
                    // A tap while disconnecting, processing or loading does nothing at all.
                    if (currentState != disconnecting && !current.isProcessing && !current.isLoading) {
                        // An idle, inactive state takes the connect path; active, CONNECTING,
                        // CONNECTED or PROTECTED takes the disconnect path further down.
                        if (!current.isActive && currentState != VpnState.CONNECTING && currentState != VpnState.CONNECTED
                                && currentState != VpnState.PROTECTED) {
                            // Free users on FORSURE need a server with free access.
                            boolean needsPremium = limitedAccess && current.protocol == VpnProtocol.FORSURE
                                    && (server != null ? !Intrinsics.areEqual(server.getFreeAccess(), Boolean.TRUE) : true);
                            // In Java, && binds tighter than ||, so a user without limited access
                            // always passes. A limited user passes only when the server does not
                            // require an upgrade and needsPremium is false. For example, a limited
                            // user on FORSURE whose server lacks free access gets the premium
                            // prompt instead.
                            if ((server != null ? !Intrinsics.areEqual(server.getRequiresUpgrade(), Boolean.TRUE) : true)
                                    && !needsPremium || !limitedAccess) {
                                // Users who are not limited still stop here when there is no
                                // server or the server requires an upgrade, and they get the
                                // message below.
                                if (server != null && !Intrinsics.areEqual(server.getRequiresUpgrade(), Boolean.TRUE)) {
                                    // The raised generation numbers this attempt and is handed to
                                    // VpnPermissionHandler together with the view model and the
                                    // snapshot.
                                    long generation = viewModel.connectGeneration += 1L;
                                    viewModel.connectRequested = true;
                                    kotlinx.coroutines.Job connectJob = viewModel.connectJob;
                                    if (connectJob != null) {
                                        // Any earlier connect job is cancelled before the field is
                                        // overwritten, so it is not left running without a
                                        // reference.
                                        connectJob.cancel(null);
                                    }
                                    uiState.setValue(
                                            HomeUiState.copy((HomeUiState) uiState.getValue(), VpnState.DISCONNECTED, false,
                                            true, null, null, null, null, 0L, null, null, 0L, 0L, null, false, null, false,
                                            null, false, null, null, null, false, false, 0L, false, false, 268430586));
                                    viewModel.connectJob = qd.a0_2.x(androidx.lifecycle.q0_2.j(viewModel), null,
                                            new HomeViewModelCoroutine(viewModel, null, 25), 3);
                                    VpnPermissionHandler onPermission = new VpnPermissionHandler(generation, viewModel, current);
                                    // Without an activity no prompt can be shown, so the handler
                                    // is told at once that permission was not granted.
                                    if (activity != null) {
                                        DiagnosticsLog.log("MainActivity", "prepareVpn requested");
                                        VpnActionRunner prepareVpn = new VpnActionRunner(activity, 17, onPermission);
                                        // In the foreground the permission request runs now;
                                        // otherwise the same runner is passed on to va.a1_2
                                        // instead of being run here.
                                        if (activity.isInForeground()) {
                                            prepareVpn.invoke();
                                        } else {
                                            qd.a0_2.x(androidx.lifecycle.q0_2.h(activity), null,
                                                    new va.a1_2(activity, prepareVpn, null, 9), 3);
                                        }
                                    } else {
                                        onPermission.invoke(Boolean.FALSE);
                                    }
                                } else {
                                    // The message depends on the cause: a null server gives
                                    // "Choose a server first.", and a server requiring an upgrade
                                    // gives the Premium message.
                                    uiState.setValue(
                                            HomeUiState.copy(current, null, false, false, null, null, null, null, 0L, null,
                                            null, 0L, 0L,
                                            server == null ? "Choose a server first."
                                            : "This server requires an active Premium plan.", false, null, false, null,
                                            false, null, null, null, false, false, 0L, false, false, 268431359));
                                }
                            } else {
                                viewModel.events.tryEmit(PremiumPromptEvent.INSTANCE);
                            }
                        } else {
                            // The disconnect path also raises the generation and clears
                            // connectRequested before cancelling pending work.
                            viewModel.connectGeneration += 1L;
                            viewModel.connectRequested = false;
                            viewModel.cancelPendingWork();
                            VpnState previousState = current.vpnState;
                            // Only CONNECTED or PROTECTED count as having been connected; a
                            // CONNECTING or merely active state leaves wasConnected false.
                            viewModel.wasConnected = previousState == VpnState.CONNECTED
                                    || previousState == VpnState.PROTECTED;
                            // The state becomes DISCONNECTING before coroutine 26 is handed over,
                            // so further taps meanwhile are ignored by the first check of this
                            // branch.
                            uiState.setValue(
                                    HomeUiState.copy((HomeUiState) uiState.getValue(), disconnecting, false, false, null,
                                    null, null, null, 0L, null, null, 0L, 0L, null, false, null, false, null, false, null,
                                    null, null, false, false, 0L, false, false, 268435454));
                            qd.a0_2.x(androidx.lifecycle.q0_2.j(viewModel), null,
                                    new HomeViewModelCoroutine(viewModel, null, 26), 3);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    PlayPlan plan = (PlayPlan) receiver;
                    ((androidx.compose.runtime.MutableState) argument).setValue(plan.planType);
                    return unit;
                }
            case 6:
                {
                    PaywallViewModel viewModel = (PaywallViewModel) receiver;
                    Function0 then = (Function0) argument;
                    // The follow-up callback goes together with the view model into a0.r0_2.
                    qd.a0_2.x(androidx.lifecycle.q0_2.j(viewModel), null, new a0.r0_2(then, viewModel, null, 15), 3);
                    return unit;
                }
            case 7:
                {
                    Context context = (Context) receiver;
                    String productId = ((PlayBillingUiState) ((androidx.compose.runtime.State) argument).getValue()).currentProductId;
                    // With a known product id, sku and package parameters are added to the link;
                    // with none, the link opens the plain subscriptions page.
                    Uri.Builder builder = Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon();
                    if (productId != null) {
                        builder.appendQueryParameter("sku", productId);
                        builder.appendQueryParameter("package", context.getPackageName());
                    }
                    String url = builder.build().toString();
                    UiHelpers.openUrl(context, url);
                    return unit;
                }
            case 8:
                {
                    VpnViewModel viewModel = (VpnViewModel) receiver;
                    VpnProtocol protocol = (VpnProtocol) argument;
                    kotlinx.coroutines.flow.StateFlow vpnState = viewModel.vpnManager.getState();
                    // Protocol changes are only applied while the tunnel is idle.
                    if (vpnState.getValue() != VpnState.CONNECTED && vpnState.getValue() != VpnState.CONNECTING
                            && vpnState.getValue() != VpnState.DISCONNECTING && vpnState.getValue() != VpnState.PROTECTED) {
                        // Otherwise the change is dropped without any message.
                        qd.a0_2.x(androidx.lifecycle.q0_2.j(viewModel), null, new a0.p0_2(viewModel, protocol, null, 26), 3);
                    }
                    return unit;
                }
            case 0:
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // Kinds 0, 4 and 9 to 16 belong to the ad SDK's renamed internals and to
                // libraries' merged lambdas; their bodies stand in VpnActionRunnerOtherKinds,
                // which is not built.
                throw new IllegalStateException("VpnActionRunner kind " + this.id + " is not built");
            default:
                {
                    MainActivity activity = (MainActivity) receiver;
                    Function1 callback = (Function1) argument;
                    // prepare returns null when the app already holds VPN consent; then the
                    // callback gets TRUE at once and no prompt is shown.
                    Intent intent = VpnService.prepare(activity);
                    if (intent != null) {
                        // The callback is stored on the activity before the prompt is launched.
                        activity.vpnPermissionCallback = callback;
                        DiagnosticsLog.log("MainActivity", "Launching Android VPN permission prompt");
                        activity.vpnPermissionLauncher.launch(intent);
                    } else {
                        DiagnosticsLog.log("MainActivity", "VPN permission already granted");
                        callback.invoke(Boolean.TRUE);
                    }
                    return unit;
                }
        }
    }
}
