package com.alsazo.app.vpn;

import androidx.compose.runtime.MutableState;

import app.billing.PlayPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's no-argument actions over two captured values, merged into one class: kind picks the
 * action. Kind 2 claims a watched rewarded video (first: the home view model, second: its NonceReady
 * event); kind 5 selects a paywall plan (first: the PlayPlan, second: the selected-plan state);
 * kind 6 is the paywall's sign-in row (second: the sign-in callback); kind 7 the settings' manage-
 * subscription row (first: the context, second: the Play state) and kind 8 a settings protocol
 * row (first: the settings view model, second: the protocol). The telemetry's kind is written with
 * its caller.
 */
public final class VpnActionRunner implements Function0<Unit> {
    public final Object first;
    public final int kind;
    public final Object second;

    public VpnActionRunner(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 2: {
                home.HomeViewModel viewModel = (home.HomeViewModel) this.first;
                String nonce = ((app.home.NonceReady) this.second).nonce;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new app.home.NonceSubmitCoroutine(viewModel, nonce, null));
                return Unit.INSTANCE;
            }
            case 5:
                ((MutableState) this.second).setValue(((PlayPlan) this.first).planType);
                return Unit.INSTANCE;
            case 6:
                ((Function0) this.second).invoke();
                return Unit.INSTANCE;
            case 7: {
                // The settings' "manage subscription" row: Play's subscriptions page, for the
                // active product when there is one.
                android.content.Context context = (android.content.Context) this.first;
                String productId = ((app.billing.PlayBillingUiState) ((androidx.compose.runtime.State) this.second).getValue()).currentProductId;
                android.net.Uri.Builder builder = android.net.Uri.parse("https://play.google.com/store/account/subscriptions").buildUpon();
                if (productId != null) {
                    builder.appendQueryParameter("sku", productId);
                    builder.appendQueryParameter("package", context.getPackageName());
                }
                ui.UiHelpers.openUrl(context, builder.build().toString());
                return Unit.INSTANCE;
            }
            case 8:
                // A settings protocol row: the view model applies it only while the tunnel is idle.
                ((app.settings.VpnViewModel) this.first).setProtocol((com.alsazo.app.data.model.VpnProtocol) this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No action of kind " + this.kind);
        }
    }
}
