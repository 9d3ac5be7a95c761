package app.navigation;

import app.home.HomeUiState;

import app.flow.AuthManager;

import com.alsazo.app.vpn.TunnelActionRunnable;

import com.lanlevio.basevpn.vpn.internal.service.WarmUpContinuation;

import kotlin.jvm.internal.Intrinsics;

import runtime.ExecuteAdViewerRequest;
import runtime.VpnUiState;

import animation.EnsureCachedContinuation;

import results.LogResult;

import functions.Factory;

import kotlin.Unit;

import screens.AndroidCanvasWrapper;

/**
 * Content of the onboarding route. Builds or reuses the completion callback, then renders with it.
 */
public final class ComposableScreen implements WarmUpContinuation {
    public final LogResult logResult;
    public final AuthManager authManager;
    public final HomeUiState navController;

    public ComposableScreen(LogResult logResult, AuthManager authManager, HomeUiState homeUiState) {
        this.logResult = logResult;
        this.authManager = authManager;
        this.navController = homeUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        EnsureCachedContinuation entry = (EnsureCachedContinuation) obj;
        nav.EnsureCachedContinuation it = (nav.EnsureCachedContinuation) obj2;
        VpnUiState composer = (VpnUiState) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(entry, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        // This group must be closed by end(false) below, before rendering, to keep the composer's
        // groups balanced.
        composer.startGroup(434333647);
        LogResult logResult = this.logResult;
        // Non-short-circuit | makes changed() run for all three inputs on every pass. With || a
        // change in an earlier input would skip the later calls.
        boolean changedResult = composer.changed(logResult);
        AuthManager authManager = this.authManager;
        boolean changedAuth = changedResult | composer.changed(authManager);
        HomeUiState homeUiState = this.navController;
        boolean changedAny = changedAuth | composer.changed(homeUiState);
        Object remembered = composer.rememberedValue();
        // Builds a new callback when any input changed or nothing is stored yet; otherwise the
        // stored one is reused.
        if (changedAny || remembered == ExecuteAdViewerRequest.EMPTY) {
            remembered = new TunnelActionRunnable(logResult, homeUiState, authManager, 1);
            composer.updateRememberedValue(remembered);
        }
        Factory onComplete = (Factory) remembered;
        composer.end(false);
        AndroidCanvasWrapper.render(onComplete, composer, 0);
        return Unit.INSTANCE;
    }
}
