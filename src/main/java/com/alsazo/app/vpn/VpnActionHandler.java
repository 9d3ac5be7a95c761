package com.alsazo.app.vpn;

import com.alsazo.app.MainActivity;

import home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home screen's connect button (kind 3): connects, or disconnects a live session, through the
 * view model, asking the activity for the VPN permission. The same body stands as case 3 of
 * VpnActionLambda.
 */
public final class VpnActionHandler implements Function0 {
    public final HomeViewModel viewModel;
    public final int kind;
    public final MainActivity activity;

    public VpnActionHandler(HomeViewModel viewModel, int kind, MainActivity activity) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 3) {
            throw new IllegalStateException("No home action of kind " + this.kind);
        }
        home.HomeViewModelActionsKt.toggleConnection(this.viewModel, this.activity);
        return Unit.INSTANCE;
    }
}
