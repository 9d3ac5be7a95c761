/*
 * Builds the body of a settings card from two state holders, a Context and a VpnConnector captured
 * at construction. When it is not skipped, e emits, top to bottom, an auto-reconnect row with a
 * toggle bound to the connector, then an always-on section ending in a button, then a battery
 * section. The battery section's texts and colors follow isBatteryExempt, and it ends in a row of
 * two buttons. w0_2.c calls in AppColors.divider separate the sections. Callbacks are stored in
 * the composer and reused until their inputs change. Each layout block starts with composer.V()
 * and is later matched by composer.p(true), so the nesting follows those pairs.
 */
package app.vpn.settings;

import A3.C_2;

import F.E_2;
import F.G_2;
import F.N0_2;
import F.w0_2;

import I.e0_2;
import I.p0;
import I.p_2;

import U.o_2;

import android.content.Context;

import app.actions.ContextAction;
import app.content.StateContent;
import app.vpn.VpnCommandDispatcher;
import app.handlers.ContextStateAction;
import app.theme.AppColors;

import r.J_2;
import r.K_2;
import r.L_2;
import r.r_2;
import r.t_2;
import r.u_2;

import s0.n_2;

public final class VpnSettingsCard implements O3.f_2 {
    /**
     * Read on every draw; its value must be a SettingsUiState or the cast fails.
     */
    public final e0_2 autoReconnectState;
    /**
     * Input to all three button callbacks; when composer.h reports it changed, each callback is
     * rebuilt.
     */
    public final Context context;
    /**
     * Its value is cast to Boolean; true selects the exempt text, the "Unrestricted" status and
     * AppColors.accent.
     */
    public final e0_2 isBatteryExempt;
    /**
     * The target named by the setAutoReconnect reference built for the toggle.
     */
    public final VpnConnector viewModel;

    public VpnSettingsCard(VpnConnector viewModel, e0_2 autoReconnectState, Context context, e0_2 isBatteryExempt) {
        this.viewModel = viewModel;
        this.autoReconnectState = autoReconnectState;
        this.context = context;
        this.isBatteryExempt = isBatteryExempt;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        u_2 columnScope = (u_2) p1;
        p_2 composer = (p_2) p2;
        int dirty = ((Number) p3).intValue();
        P3.k_2.f(columnScope, "$this$Card");
        // Same bit test as the button lambdas: dirty 16 skips via composer.M() when composer.y()
        // is true, while dirty 17 always draws.
        if ((dirty & 17) == 16 && composer.y()) {
            composer.M();
        } else {
            // The always-on and battery blocks build their modifiers from the same c_2.b(…, 1.0f)
            // and b_2.e(…, 16) pair.
            o_2 cardModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b(U.l_2.a, 1.0f), 16);
            K_2 rowPolicy = J_2.a(r.k_2.g, U.b_2.n, composer, 54);
            // Taken before the node is opened and later compared with composer.H() to decide
            // whether B.j_2.s runs.
            int rowHash = composer.P;
            p0 rowLocals = composer.m();
            o_2 rowModifier = U.a_2.d(composer, cardModifier);
            s0.j_2.c.getClass();
            n_2 nodeFactory = s0.i_2.b;
            composer.V();
            // composer.O chooses between composer.l(nodeFactory) and composer.e0(); the same
            // choice repeats in all five blocks.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, s0.i_2.e, rowPolicy);
            I.d_2.R(composer, s0.i_2.d, rowLocals);
            s0.h_2 setHash = s0.i_2.f;
            // B.j_2.s runs when composer.O holds or the stored composer.H() value differs from
            // rowHash; otherwise the write is skipped.
            if (composer.O || !P3.k_2.a(composer.H(), Integer.valueOf(rowHash))) {
                B.j_2.s(rowHash, composer, rowHash, setHash);
            }
            I.d_2.R(composer, s0.i_2.c, rowModifier);
            // The inner text column takes its modifier from L_2.a() and is nested inside the row
            // just opened.
            o_2 rowScopeInstance = L_2.a();
            t_2 textPolicy = r_2.a(r.k_2.c, U.b_2.o, composer, 0);
            int textHash = composer.P;
            p0 textLocals = composer.m();
            o_2 textModifier = U.a_2.d(composer, rowScopeInstance);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, s0.i_2.e, textPolicy);
            I.d_2.R(composer, s0.i_2.d, textLocals);
            if (composer.O || !P3.k_2.a(composer.H(), Integer.valueOf(textHash))) {
                B.j_2.s(textHash, composer, textHash, setHash);
            }
            I.d_2.R(composer, s0.i_2.c, textModifier);
            N0_2.b("Auto-Reconnect", null, b0.u_2.c, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            N0_2.b("Automatically reconnect when connection drops", null, AppColors.textSecondary, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Matches the composer.V() of the text column, so the toggle below is a sibling of
            // that column inside the row.
            composer.p(true);
            // Read before the toggle's callback group so the toggle shows the current state value.
            boolean autoReconnect = ((SettingsUiState) this.autoReconnectState.getValue()).autoReconnect;
            composer.R(-797668003);
            VpnConnector vpnConnector = this.viewModel;
            boolean viewModelChanged = composer.h(vpnConnector);
            Object toggleReference = composer.H();
            // A new dispatcher is made only when composer.h reports vpnConnector changed or
            // composer.H() returns I.l_2.a; otherwise the stored one is reused and keeps its
            // identity across draws.
            if (viewModelChanged || toggleReference == I.l_2.a) {
                // Carries the name setAutoReconnect and the JVM descriptor (Z)V, one boolean
                // argument and no result, on VpnConnector.class.
                toggleReference = new VpnCommandDispatcher(1, vpnConnector, VpnConnector.class, "setAutoReconnect", "setAutoReconnect(Z)V", 0, 16);
                composer.b0(toggleReference);
            }
            P3.i_2 toggleFunction = (P3.i_2) toggleReference;
            // Ends the group opened by composer.R(-797668003); each of the four R calls here has
            // one matching p(false).
            composer.p(false);
            androidx.compose.material3.a_2.a(autoReconnect, (O3.c_2) toggleFunction, null, null, false, w0_2.i(b0.u_2.c, AppColors.accent, AppColors.textSecondary, AppColors.inactiveTrack, composer), null, composer, 0);
            // Matches the composer.V() of the top row.
            composer.p(true);
            w0_2.c(androidx.compose.foundation.layout.b_2.g(U.l_2.a, 16, 0.0f, 2), 0.0f, AppColors.divider, composer, 6);
            o_2 alwaysOnModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b(U.l_2.a, 1.0f), 16);
            t_2 alwaysOnPolicy = r_2.a(r.k_2.c, U.b_2.o, composer, 0);
            int alwaysOnHash = composer.P;
            p0 alwaysOnLocals = composer.m();
            o_2 alwaysOnNodeModifier = U.a_2.d(composer, alwaysOnModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, s0.i_2.e, alwaysOnPolicy);
            I.d_2.R(composer, s0.i_2.d, alwaysOnLocals);
            if (composer.O || !P3.k_2.a(composer.H(), Integer.valueOf(alwaysOnHash))) {
                B.j_2.s(alwaysOnHash, composer, alwaysOnHash, setHash);
            }
            I.d_2.R(composer, s0.i_2.c, alwaysOnNodeModifier);
            N0_2.b("Always-On VPN", null, b0.u_2.c, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(U.l_2.a, 4));
            N0_2.b("Android controls this setting. In system VPN settings, open the gear/info icon next to AlsaZo to enable Always-on VPN and Block connections without VPN. On some phones, tapping the app row just reopens AlsaZo.", null, AppColors.textSecondary, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(U.l_2.a, 12));
            composer.R(-797625617);
            Context context = this.context;
            boolean contextChanged = composer.h(context);
            Object vpnListAction = composer.H();
            // Same reuse rule as the toggle callback, keyed only on the context.
            if (contextChanged || vpnListAction == I.l_2.a) {
                vpnListAction = new ContextAction(context, 7);
                composer.b0(vpnListAction);
            }
            O3.a_2 onOpenVpnList = (O3.a_2) vpnListAction;
            composer.p(false);
            // Content is ComposableSingletons.buttonLambda, which is ButtonContentLambda variant
            // 0.
            w0_2.a(onOpenVpnList, null, false, null, F.j_2.a(AppColors.accent, 0L, composer, 14), null, null, null, null, ComposableSingletons.buttonLambda, composer, 805306368, 494);
            // Matches the composer.V() of the always-on block.
            composer.p(true);
            w0_2.c(androidx.compose.foundation.layout.b_2.g(U.l_2.a, 16, 0.0f, 2), 0.0f, AppColors.divider, composer, 6);
            o_2 batteryModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.b(U.l_2.a, 1.0f), 16);
            t_2 batteryPolicy = r_2.a(r.k_2.c, U.b_2.o, composer, 0);
            int batteryHash = composer.P;
            p0 batteryLocals = composer.m();
            o_2 batteryNodeModifier = U.a_2.d(composer, batteryModifier);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, s0.i_2.e, batteryPolicy);
            I.d_2.R(composer, s0.i_2.d, batteryLocals);
            if (composer.O || !P3.k_2.a(composer.H(), Integer.valueOf(batteryHash))) {
                B.j_2.s(batteryHash, composer, batteryHash, setHash);
            }
            I.d_2.R(composer, s0.i_2.c, batteryNodeModifier);
            N0_2.b("Battery Optimization", null, b0.u_2.c, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(U.l_2.a, 4));
            // The holder is read three times below, with a separate getValue() for each text or
            // color choice.
            e0_2 state = this.isBatteryExempt;
            N0_2.b(((Boolean) state.getValue()).booleanValue() ? "AlsaZo is exempt from Android battery optimization." : "Android can still restrict the VPN in the background. Grant unrestricted battery access so the tunnel is less likely to be killed.", null, AppColors.textSecondary, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(U.l_2.a, 6));
            // Text and color switch together: true gives "Status: Unrestricted" in
            // AppColors.accent, and false gives the restricted line in AppColors.warning.
            N0_2.b(((Boolean) state.getValue()).booleanValue() ? "Status: Unrestricted" : "Status: Optimized / restricted by Android", null, ((Boolean) state.getValue()).booleanValue() ? AppColors.accent : AppColors.warning, a.a_2.u(12), null, G0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(U.l_2.a, 12));
            // The two buttons are laid out in a row whose policy is built from this r.h_2(8, true,
            // …) and U.b_2.m.
            r.h_2 buttonSpacing = new r.h_2(8, true, r.j_2.d);
            K_2 buttonsPolicy = J_2.a(buttonSpacing, U.b_2.m, composer, 6);
            int buttonsHash = composer.P;
            p0 buttonsLocals = composer.m();
            o_2 buttonsModifier = U.a_2.d(composer, U.l_2.a);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.e0();
            }
            I.d_2.R(composer, s0.i_2.e, buttonsPolicy);
            I.d_2.R(composer, s0.i_2.d, buttonsLocals);
            if (composer.O || !P3.k_2.a(composer.H(), Integer.valueOf(buttonsHash))) {
                B.j_2.s(buttonsHash, composer, buttonsHash, setHash);
            }
            I.d_2.R(composer, s0.i_2.c, buttonsModifier);
            composer.R(1086806881);
            // The non-short-circuit | runs both composer.f(state) and composer.h(context) every
            // time; with || the context check would be skipped whenever the state check returned
            // true.
            boolean batteryInputsChanged = composer.f(state) | composer.h(context);
            Object batteryAction = composer.H();
            if (batteryInputsChanged || batteryAction == I.l_2.a) {
                batteryAction = new ContextStateAction(context, 6, state);
                composer.b0(batteryAction);
            }
            O3.a_2 onBatteryClick = (O3.a_2) batteryAction;
            composer.p(false);
            // Button content comes from StateContent(state, 4) wrapped by Q.f_2.b under key
            // 266450592, so it also reads the battery state.
            w0_2.a(onBatteryClick, null, false, null, F.j_2.a(AppColors.accent, 0L, composer, 14), null, null, null, null, Q.f_2.b(266450592, new StateContent(state, 4), composer), composer, 805306368, 494);
            composer.R(1086844505);
            // The app-info callback depends only on the context, so only composer.h(context)
            // decides whether it is rebuilt.
            boolean appInfoContextChanged = composer.h(context);
            Object appInfoAction = composer.H();
            if (appInfoContextChanged || appInfoAction == I.l_2.a) {
                appInfoAction = new ContextAction(context, 8);
                composer.b0(appInfoAction);
            }
            O3.a_2 onAppInfoClick = (O3.a_2) appInfoAction;
            composer.p(false);
            long containerColor = b0.u_2.g;
            // The scheme object comes from the composer through G_2.a, and its L field is the
            // cache checked next.
            E_2 colorScheme = (E_2) composer.k(G_2.a);
            F.i_2 defaultColors = colorScheme.L;
            // Lazily create and cache the default button colors on the color scheme
            if (defaultColors == null) {
                long baseColor = b0.u_2.f;
                float buttonToken = H.i_2.a;
                long contentColor = G_2.c(colorScheme, 26);
                // Built from G_2.c(colorScheme, 18) scaled by 0.38 through b0.u_2.b.
                long disabledContentColor = b0.u_2.b(0.38F, G_2.c(colorScheme, 18));
                defaultColors = new F.i_2(baseColor, contentColor, baseColor, disabledContentColor);
                // Written back to colorScheme.L, so later draws with the same scheme object skip
                // this block.
                colorScheme.L = defaultColors;
            }
            // containerColor fills the first, third and fourth arguments of defaultColors.a, and
            // b0.u_2.c fills the second.
            w0_2.e(onAppInfoClick, null, false, null, defaultColors.a(containerColor, b0.u_2.c, containerColor, containerColor), null, null, null, null, composer, 805306368);
            // Matches the composer.V() of the button row.
            composer.p(true);
            // Matches the composer.V() of the battery block, the last one still open.
            composer.p(true);
        }
        return C_2.a;
    }
}
