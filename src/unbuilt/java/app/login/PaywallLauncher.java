/*
 * Forwards two callbacks, an enabled flag and a PaywallViewModel to VpnUiKt.OnboardingScreen as a
 * two-argument composable block. The constructor stores the four values. invoke casts the first
 * argument to the Composer and passes the four values on, together with flags from l0.d_2.U(385).
 */
package app.login;

import app.vpn.ui.VpnUiKt;

import androidx.compose.runtime.Composer;

public final class PaywallLauncher implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final boolean enabled;
    public final PaywallViewModel viewModel;

    public PaywallLauncher(kotlin.jvm.functions.Function0 factory, kotlin.jvm.functions.Function0 factory2, boolean z, PaywallViewModel paywallViewModel, int i) {
        this.onPrimary = factory;
        this.onSecondary = factory2;
        this.enabled = z;
        this.viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = l0.d_2.U(385);
        VpnUiKt.OnboardingScreen(this.onPrimary, this.onSecondary, this.enabled, this.viewModel, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
