package app.settings;

import app.coroutine.OfferwallCheckContinuation;

import android.content.Context;

import com.alsazo.app.R;

import app.ui.account.AccountButtons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import i0.d2_2;
import i0.t2;

import app.ads2.j1_2;
import app.ads2.k2_2;
import app.ads2.s0_2;
import app.ads2.y0_2;

import la.AppColors;

import ui.UiHelpers;

import kotlin.Unit;

import t.x0_2;
import t.z0_2;

/**
 * Card body for the settings screen: an auto-reconnect switch, an always-on VPN link, and the
 * battery optimization status with two buttons. It is called with the receiver scope, the composer
 * and the change flags.
 */
public final class VpnSettingsCard implements Function3 {
    public final Context $context;
    public final y0_2 $ignoringBatteryOptimizations$delegate;
    public final k2_2 $uiState$delegate;
    public final ServiceRefreshController $viewModel;

    public VpnSettingsCard(ServiceRefreshController viewModel, y0_2 $uiState$delegate, Context context, y0_2 $ignoringBatteryOptimizations$delegate) {
        this.$viewModel = viewModel;
        this.$uiState$delegate = $uiState$delegate;
        this.$context = context;
        this.$ignoringBatteryOptimizations$delegate = $ignoringBatteryOptimizations$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        t.t_2 scope = (t.t_2) obj;
        l0.q_2 composer = (l0.q_2) obj2;
        // Only bits 0 and 4 of these flags are checked below.
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // If bit 0 is clear and bit 4 is set (intValue & 17 == 16) and composer.x() is true,
        // nothing in the card is emitted. Any other combination rebuilds the whole body.
        if ((intValue & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            // Auto-reconnect row: title and description with a switch on the right
            x0.l_2 modifier = x0.l_2.a;
            x0.o_2 fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
            // This 16-unit inset is shared by the row padding, the section padding and the divider
            // insets, so changing it moves all three sections.
            float padding = 16;
            x0.o_2 rowModifier = androidx.compose.foundation.layout.b_2.f(fullWidth, padding);
            t.y0_2 rowPolicy = x0_2.b(t.i_2.f, x0.b_2.D, composer, 54);
            int rowHash = composer.P;
            j1_2 rowLocals = composer.m();
            x0.o_2 rowMaterialized = x0.a_2.c(composer, rowModifier);
            w1.i_2 nodeFactory = w1.j_2.b;
            // Each layout node below repeats the same sequence: U(), then create on insert or
            // reuse, then policy, locals, hash and modifier. Every copy must keep this order.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            w1.h_2 setPolicy = w1.j_2.f;
            l0.d_2.R(setPolicy, rowPolicy, composer);
            w1.h_2 setLocals = w1.j_2.e;
            l0.d_2.R(setLocals, rowLocals, composer);
            w1.h_2 setHash = w1.j_2.g;
            // The hash is written only on insert or when the stored value differs from rowHash.
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(rowHash))) {
                l0.m_2.n(rowHash, composer, rowHash, setHash);
            }
            w1.h_2 setModifier = w1.j_2.d;
            l0.d_2.R(setModifier, rowMaterialized, composer);
            x0.o_2 weightModifier = z0_2.a();
            t.c_2 columnArrangement = t.i_2.c;
            x0.e_2 columnAlignment = x0.b_2.E;
            t.s_2 columnPolicy = t.q_2.a(columnArrangement, columnAlignment, composer, 0);
            int columnHash = composer.P;
            j1_2 columnLocals = composer.m();
            x0.o_2 columnMaterialized = x0.a_2.c(composer, weightModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setPolicy, columnPolicy, composer);
            l0.d_2.R(setLocals, columnLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(columnHash))) {
                l0.m_2.n(columnHash, composer, columnHash, setHash);
            }
            l0.d_2.R(setModifier, columnMaterialized, composer);
            String autoReconnectTitle = nb.d_2.I(R.string.auto_reconnect, composer);
            long titleColor = e1.v_2.c;
            t2.b(autoReconnectTitle, null, titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            String autoReconnectDesc = nb.d_2.I(R.string.auto_reconnect_desc, composer);
            long secondaryColor = AppColors.secondaryText;
            t2.b(autoReconnectDesc, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.p(true);
            // The switch state is read from uiState on every pass. The switch keeps no value of
            // its own.
            boolean autoReconnect = ((SettingsUiState) this.$uiState$delegate.getValue()).autoReconnect;
            composer.Q(-797401347);
            ServiceRefreshController serviceRefreshController = this.$viewModel;
            boolean viewModelChanged = composer.h(serviceRefreshController);
            Object setter = composer.G();
            s0_2 empty = l0.l_2.a;
            // The setAutoReconnect reference is rebuilt only when the view model changed or
            // nothing is cached yet. Otherwise the switch gets the same callback instance each
            // pass.
            if (viewModelChanged || setter == empty) {
                OfferwallCheckContinuation reference = new OfferwallCheckContinuation(1, serviceRefreshController, ServiceRefreshController.class, "setAutoReconnect", "setAutoReconnect(Z)V", 0, 0, 9);
                composer.a0(reference);
                setter = reference;
            }
            kotlin.jvm.internal.FunctionReferenceImpl function = (kotlin.jvm.internal.FunctionReferenceImpl) setter;
            composer.p(false);
            Function1 onCheckedChange = (Function1) function;
            long accentColor = AppColors.accent;
            androidx.compose.material3.a_2.a(autoReconnect, onCheckedChange, null, false, d2_2.j(titleColor, accentColor, secondaryColor, AppColors.uncheckedTrack, composer), composer, 0);
            composer.p(true);
            long dividerColor = AppColors.divider;
            d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, padding, 0.0f, 2), 0.0f, dividerColor, composer, 6);

            // Always-on VPN section with a button to the system VPN settings
            x0.o_2 alwaysOnModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), padding);
            t.s_2 alwaysOnPolicy = t.q_2.a(columnArrangement, columnAlignment, composer, 0);
            int alwaysOnHash = composer.P;
            j1_2 alwaysOnLocals = composer.m();
            x0.o_2 alwaysOnMaterialized = x0.a_2.c(composer, alwaysOnModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setPolicy, alwaysOnPolicy, composer);
            l0.d_2.R(setLocals, alwaysOnLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(alwaysOnHash))) {
                l0.m_2.n(alwaysOnHash, composer, alwaysOnHash, setHash);
            }
            l0.d_2.R(setModifier, alwaysOnMaterialized, composer);
            t2.b(nb.d_2.I(R.string.always_on_vpn, composer), null, titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            float smallGap = 4;
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            composer.Q(1051377240);
            String alwaysOnDesc = nb.d_2.I(R.string.always_on_standard_desc, composer);
            composer.p(false);
            t2.b(alwaysOnDesc, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            float largeGap = 12;
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
            composer.Q(-797357361);
            Context context = this.$context;
            boolean contextChanged = composer.h(context);
            Object vpnSettingsAction = composer.G();
            // The VPN settings action follows the same rule: it is rebuilt only when context
            // changes.
            if (contextChanged || vpnSettingsAction == empty) {
                // Kind 2 opens the system VPN settings and swallows any Exception if no screen
                // handles it.
                vpnSettingsAction = new SettingsLinkAction(context, 2);
                composer.a0(vpnSettingsAction);
            }
            Function0 openVpnSettings = (Function0) vpnSettingsAction;
            composer.p(false);
            d2_2.b(openVpnSettings, null, false, null, i0.u_2.a(accentColor, 0L, 0L, composer, 14), null, null, null, ConnectionState.vpnSettingsButtonContent, composer, 805306368, 494);
            composer.p(true);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, padding, 0.0f, 2), 0.0f, dividerColor, composer, 6);

            // Battery optimization section with its status and action buttons
            x0.o_2 batteryModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), padding);
            t.s_2 batteryPolicy = t.q_2.a(columnArrangement, columnAlignment, composer, 0);
            int batteryHash = composer.P;
            j1_2 batteryLocals = composer.m();
            x0.o_2 batteryMaterialized = x0.a_2.c(composer, batteryModifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setPolicy, batteryPolicy, composer);
            l0.d_2.R(setLocals, batteryLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(batteryHash))) {
                l0.m_2.n(batteryHash, composer, batteryHash, setHash);
            }
            l0.d_2.R(setModifier, batteryMaterialized, composer);
            t2.b(nb.d_2.I(R.string.battery_optimization, composer), null, titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            // The description, status label and label color all branch on this one state. True
            // gives the exempt text and the unrestricted label in accent. False gives the restrict
            // text and the optimized label in optimizedStatus.
            y0_2 batteryState = this.$ignoringBatteryOptimizations$delegate;
            String batteryDesc;
            if (UiHelpers.readBoolState(batteryState)) {
                composer.Q(1053178588);
                batteryDesc = nb.d_2.I(R.string.battery_exempt_desc, composer);
                composer.p(false);
            } else {
                composer.Q(1053283802);
                batteryDesc = nb.d_2.I(R.string.battery_restrict_desc, composer);
                composer.p(false);
            }
            t2.b(batteryDesc, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
            String statusLabel;
            if ((Boolean) batteryState.getValue()) {
                composer.Q(1053643030);
                statusLabel = nb.d_2.I(R.string.status_unrestricted_label, composer);
                composer.p(false);
            } else {
                composer.Q(1053754041);
                statusLabel = nb.d_2.I(R.string.status_optimized_label, composer);
                composer.p(false);
            }
            t2.b(statusLabel, null, ((Boolean) batteryState.getValue()).booleanValue() ? accentColor : AppColors.optimizedStatus, o1.c_2.t(12), k2.j_2.y, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
            // The two buttons are spaced 8 apart.
            t.y0_2 buttonRowPolicy = x0_2.b(t.i_2.g(8), x0.b_2.C, composer, 6);
            int buttonRowHash = composer.P;
            j1_2 buttonRowLocals = composer.m();
            x0.o_2 buttonRowMaterialized = x0.a_2.c(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setPolicy, buttonRowPolicy, composer);
            l0.d_2.R(setLocals, buttonRowLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(buttonRowHash))) {
                l0.m_2.n(buttonRowHash, composer, buttonRowHash, setHash);
            }
            l0.d_2.R(setModifier, buttonRowMaterialized, composer);
            composer.Q(1087077217);
            // Uses | instead of || so both checks always run. The action is rebuilt if either
            // batteryState or context changed.
            boolean batteryChanged = composer.f(batteryState) | composer.h(context);
            Object batteryAction = composer.G();
            if (batteryChanged || batteryAction == empty) {
                // Kind 1 behaves the same as kind 0: it opens battery settings when the state is
                // true and requests the exemption otherwise.
                batteryAction = new BatteryOptimizationAction(context, batteryState, 1);
                composer.a0(batteryAction);
            }
            Function0 toggleBatteryOptimization = (Function0) batteryAction;
            composer.p(false);
            d2_2.b(toggleBatteryOptimization, null, false, null, i0.u_2.a(accentColor, 0L, 0L, composer, 14), null, null, null,
                    t0.f_2.b(794389269, new AccountButtons(batteryState, 3), composer), composer, 805306368, 494);
            composer.Q(1087119897);
            boolean settingsChanged = composer.h(context);
            Object settingsAction = composer.G();
            if (settingsChanged || settingsAction == empty) {
                // Kind 3 opens the app details settings page.
                settingsAction = new SettingsLinkAction(context, 3);
                composer.a0(settingsAction);
            }
            Function0 openAppSettings = (Function0) settingsAction;
            composer.p(false);
            d2_2.f(openAppSettings, null, false, null, i0.u_2.d(titleColor, composer), null, null, ConnectionState.appSettingsButtonContent, composer, 805306368, 494);
            composer.p(true);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
