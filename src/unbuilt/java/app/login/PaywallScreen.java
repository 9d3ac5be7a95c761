package app.login;

import android.app.Activity;

import app.billing.PlayBillingUiState;
import app.billing.PlayPlan;

import app.theme.AppColors;

import c.i0_2;

import com.alsazo.app.vpn.TunnelActionRunnable;
import com.alsazo.app.vpn.VpnActionRunner;

import app.vpn.canvas.v0_2;
import app.vpn.canvas.v_2;

import gd.l_2;

import i0.d2_2;
import i0.e1_2;
import i0.t2;
import i0.t_2;
import i0.u_2;
import i0.y1;

import java.util.List;

import k1.h0_2;

import app.ads2.j1_2;
import app.ads2.k2_2;
import app.ads2.m_2;
import app.ads2.q_2;
import app.ads2.s0_2;
import app.ads2.y0_2;

import t.i_2;
import t.n_2;
import t.s_2;
import t.t0_2;
import t.x0_2;
import t.z0_2;

import w1.j_2;
import w1.k_2;

import x0.o_2;

/**
 * Body drawn inside PremiumBackground: header row, title, feature list, plan picker, subscribe and
 * free buttons, optional retry, a restore and sign-in footer, and a renewal note. Button
 * enablement is read from uiState and plans on every call.
 */
public final class PaywallScreen implements kotlin.jvm.functions.Function3 {

    public final Activity activity;
    public final PaywallViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onAction;
    public final k2_2 uiState;
    public final y0_2 plans;
    public final y0_2 selectedPlan;
    public final boolean showRestoreOption;
    public final kotlin.jvm.functions.Function0 onManageSubscription;

    public PaywallScreen(Activity activity, PaywallViewModel paywallViewModel, kotlin.jvm.functions.Function0 factory, y0_2 sharedFlow, y0_2 stateFlow, y0_2 mutableState, boolean z, kotlin.jvm.functions.Function0 factory2) {
        this.activity = activity;
        this.viewModel = paywallViewModel;
        this.onAction = factory;
        this.uiState = sharedFlow;
        this.plans = stateFlow;
        this.selectedPlan = mutableState;
        this.showRestoreOption = z;
        this.onManageSubscription = factory2;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.a_2 backgroundScope = (androidx.compose.foundation.layout.a_2) obj;
        q_2 composer = (q_2) obj2;
        int changed = ((Number) obj3).intValue();
        x0.e_2 columnAlignment = x0.b_2.E;
        x0.f_2 rowAlignment = x0.b_2.C;
        l_2.f(backgroundScope, "$this$PremiumBackground");
        // This uses the same flag test as the button bodies: mask 17 needs bit 4 set and bit 0
        // clear.
        if ((changed & 17) == 16 && composer.x()) {
            composer.L();
        } else {
            // One scrolling, padded column holds everything. f = 12 is used both as padding and as
            // the spacing between children.
            o_2 scrollModifier = id.a_2.K(t.b_2.h(androidx.compose.foundation.layout.c_2.c), id.a_2.B(composer));
            float f = 12;
            o_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(scrollModifier, 22, f);
            x0.e_2 mainAlignment = x0.b_2.F;
            s_2 mainPolicy = t.q_2.a(i_2.g(f), mainAlignment, composer, 54);
            int hash = composer.P;
            j1_2 localMap = composer.m();
            o_2 mainModifier = x0.a_2.c(composer, paddedModifier);
            k_2.r.getClass();
            w1.i_2 nodeFactory = j_2.b;
            // Every layout node below repeats this order: read P, the local map and the modifier,
            // call U, then l(nodeFactory) or d0 depending on O, then set measure policy, local
            // map, hash and modifier. The hash is written only when O is set or the stored value
            // differs.
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            w1.h_2 setMeasurePolicy = j_2.f;
            l0.d_2.R(setMeasurePolicy, mainPolicy, composer);
            w1.h_2 setLocalMap = j_2.e;
            l0.d_2.R(setLocalMap, localMap, composer);
            w1.h_2 setHash = j_2.g;
            if (composer.O || !l_2.a(composer.G(), hash)) {
                m_2.n(hash, composer, hash, setHash);
            }
            w1.h_2 setModifier = j_2.d;
            l0.d_2.R(setModifier, mainModifier, composer);
            x0.l_2 modifier = x0.l_2.a;
            o_2 headerFill = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            t.y0_2 headerPolicy = x0_2.b(i_2.a, rowAlignment, composer, 0);
            int hash2 = composer.P;
            j1_2 localMap2 = composer.m();
            o_2 headerModifier = x0.a_2.c(composer, headerFill);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setMeasurePolicy, headerPolicy, composer);
            l0.d_2.R(setLocalMap, localMap2, composer);
            if (composer.O || !l_2.a(composer.G(), hash2)) {
                m_2.n(hash2, composer, hash2, setHash);
            }
            l0.d_2.R(setModifier, headerModifier, composer);
            // The header button shares onAction with the lower continue-free-with-ads button. It
            // is enabled only once accountReady is true.
            t.b_2.a(composer, z0_2.a());
            k2_2 uiState = this.uiState;
            boolean accountReady = ((PaywallUiState) uiState.getValue()).accountReady;
            t0.a_2 content = PaywallComposables.continueFree;
            kotlin.jvm.functions.Function0 onAction = this.onAction;
            d2_2.e(onAction, null, accountReady, null, content, composer, 196608, 26);
            composer.p(true);
            t2.b("Acme Shield Premium", null, AppColors.titleColor, o1.c_2.t(26), k2.j_2.z, 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
            t2.b("Fast, private and ad-free", null, AppColors.textColor, o1.c_2.t(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            float spacing = 8;
            t.f_2 featureArrangement = i_2.g(spacing);
            o_2 featurePadding = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F, spacing, 1);
            s_2 featurePolicy = t.q_2.a(featureArrangement, columnAlignment, composer, 6);
            int hash3 = composer.P;
            j1_2 localMap3 = composer.m();
            o_2 featureModifier = x0.a_2.c(composer, featurePadding);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setMeasurePolicy, featurePolicy, composer);
            l0.d_2.R(setLocalMap, localMap3, composer);
            if (composer.O || !l_2.a(composer.G(), hash3)) {
                m_2.n(hash3, composer, hash3, setHash);
            }
            l0.d_2.R(setModifier, featureModifier, composer);
            composer.Q(1744830692);
            // Four fixed feature lines. Each is a row holding the check icon and the label, closed
            // by p(true) at the end of the loop body.
            for (String feature : (List<String>) tc.m_2.U(new String[]{"No ads, ever", "All servers and locations", "Enhanced and FORSURE fast connections", "No time limit"})) {
                x0.f_2 itemAlignment = x0.b_2.D;
                t.y0_2 itemPolicy = x0_2.b(i_2.a, itemAlignment, composer, 48);
                int hash4 = composer.P;
                j1_2 localMap4 = composer.m();
                o_2 itemModifier = x0.a_2.c(composer, modifier);
                composer.U();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.d0();
                }
                l0.d_2.R(setMeasurePolicy, itemPolicy, composer);
                l0.d_2.R(setLocalMap, localMap4, composer);
                if (composer.O || !l_2.a(composer.G(), hash4)) {
                    m_2.n(hash4, composer, hash4, setHash);
                }
                l0.d_2.R(setModifier, itemModifier, composer);
                // The check-circle vector is built once and cached.
                k1.e_2 checkIcon = o1.c_2.c;
                if (checkIcon == null) {
                    k1.d_2 iconBuilder = new k1.d_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = h0_2.a;
                    v0_2 fill = new v0_2(v_2.b);
                    k1.f_2 path = new k1.f_2(0);
                    // Coordinates are in the 24 by 24 viewport. The first subpath starts at (12,
                    // 2) and stays within 2 to 22 on both axes. The second traces the tick from
                    // (10, 17) down to (5, 12) and up to (19, 8).
                    path.h(12.0f, 2.0f);
                    path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.j(4.48f, 10.0f, 10.0f, 10.0f);
                    path.j(10.0f, -4.48f, 10.0f, -10.0f);
                    path.i(17.52f, 2.0f, 12.0f, 2.0f);
                    path.a();
                    path.h(10.0f, 17.0f);
                    path.g(-5.0f, -5.0f);
                    path.g(1.41f, -1.41f);
                    path.f(10.0f, 14.17f);
                    path.g(7.59f, -7.59f);
                    path.f(19.0f, 8.0f);
                    path.g(-9.0f, 9.0f);
                    path.a();
                    k1.d_2.a(iconBuilder, path.a, fill);
                    checkIcon = iconBuilder.b();
                    o1.c_2.c = checkIcon;
                }
                e1_2.b(checkIcon, null, null, AppColors.checkColor, composer, 48, 4);
                t2.b(d4.a_2.l("  ", feature), null, AppColors.titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            boolean preparingAccount = ((PaywallUiState) uiState.getValue()).preparingAccount;
            s0_2 empty = l0.l_2.a;
            k2_2 plans = this.plans;
            k2_2 selectedPlan = this.selectedPlan;
            // These three states are exclusive. A y1.a indicator shows while the account is being
            // prepared or billing is loading. A message shows when there are no plans. Otherwise
            // there is one card per plan.
            if (preparingAccount || ((PlayBillingUiState) plans.getValue()).loading) {
                composer.Q(557183687);
                y1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                composer.p(false);
            } else if (((PlayBillingUiState) plans.getValue()).plans.isEmpty()) {
                composer.Q(557186157);
                String message = ((PaywallUiState) uiState.getValue()).error;
                // The message uses the paywall error first, then the billing error, then a loading
                // placeholder. Only a paywall error switches to errorColor, so a billing error
                // shows in textColor.
                if (message == null && (message = ((PlayBillingUiState) plans.getValue()).error) == null) {
                    message = "Plans are loading\u2026";
                }
                t2.b(message, null, ((PaywallUiState) uiState.getValue()).error != null ? AppColors.errorColor : AppColors.textColor, 0L, null, 0L, new q2.i_2(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130554);
                composer.p(false);
            } else {
                composer.Q(93178980);
                for (PlayPlan planOption : (List<PlayPlan>) ((PlayBillingUiState) plans.getValue()).plans) {
                    // A card counts as selected when its id equals the selected plan id. Selected
                    // cards get a 2-wide accentColor border and others a 0-wide borderColor
                    // border, all with corner size 16.
                    boolean selected = l_2.a(planOption.id, (String) selectedPlan.getValue());
                    o_2 cardModifier = e7.f_2.s(he.l_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F, selected, 1), selected ? (float) 2 : 0, selected ? AppColors.accentColor : AppColors.borderColor, z.e_2.a(16));
                    composer.Q(1744866503);
                    // The select action is cached in the composer. It is rebuilt only when
                    // planOption changes or the slot still holds the l0.l_2.a sentinel. The same
                    // rule covers the subscribe, retry, restore and sign-in actions below.
                    boolean planChanged = composer.f(planOption);
                    Object selectAction = composer.G();
                    if (planChanged || selectAction == empty) {
                        selectAction = new VpnActionRunner(planOption, 5, selectedPlan);
                        composer.a0(selectAction);
                    }
                    kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
                    composer.p(false);
                    o_2 clickablePadding = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.e(cardModifier, false, null, onSelect, 7), 14);
                    s_2 planPolicy = t.q_2.a(i_2.c, columnAlignment, composer, 0);
                    int hash5 = composer.P;
                    j1_2 localMap5 = composer.m();
                    o_2 planModifier = x0.a_2.c(composer, clickablePadding);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    l0.d_2.R(setMeasurePolicy, planPolicy, composer);
                    l0.d_2.R(setLocalMap, localMap5, composer);
                    if (composer.O || !l_2.a(composer.G(), hash5)) {
                        m_2.n(hash5, composer, hash5, setHash);
                    }
                    l0.d_2.R(setModifier, planModifier, composer);
                    t2.b(planOption.title, null, AppColors.titleColor, o1.c_2.t(17), k2.j_2.z, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    t2.b(planOption.subtitle, null, AppColors.textColor, o1.c_2.t(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.p(true);
                }
                composer.p(false);
            }
            // Subscribe needs all three: a ready account, a chosen plan, and no purchase in
            // flight.
            boolean subscribeEnabled = ((PaywallUiState) uiState.getValue()).accountReady && (String) selectedPlan.getValue() != null && !((PlayBillingUiState) plans.getValue()).purchasing;
            o_2 subscribeModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 54);
            t0_2 buttonShapes = u_2.a;
            t_2 buttonColor = u_2.a(AppColors.accentColor, 0L, 0L, composer, 14);
            composer.Q(557219556);
            Activity activity = this.activity;
            boolean activityChanged = composer.h(activity);
            PaywallViewModel viewModel = this.viewModel;
            boolean subscribeChanged = activityChanged | composer.h(viewModel);
            // This action is keyed on activity and viewModel only. selectedPlan is handed over as
            // the state holder, not as its current value.
            Object subscribeAction = composer.G();
            if (subscribeChanged || subscribeAction == empty) {
                subscribeAction = new TunnelActionRunnable(activity, viewModel, selectedPlan, 2);
                composer.a0(subscribeAction);
            }
            kotlin.jvm.functions.Function0 onSubscribe = (kotlin.jvm.functions.Function0) subscribeAction;
            composer.p(false);
            d2_2.b(onSubscribe, subscribeModifier, subscribeEnabled, null, buttonColor, null, null, null, PaywallComposables.subscribe, composer, 805306416, 488);
            boolean freeEnabled = ((PaywallUiState) uiState.getValue()).accountReady;
            // Continue free with ads follows only accountReady and ignores plans and purchasing.
            d2_2.b(onAction, androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 50), freeEnabled, null, u_2.d(AppColors.titleColor, composer), null, null, null, PaywallComposables.continueFreeWithAds, composer, 805306416, 488);
            composer.Q(557249850);
            // Retry appears only after preparation has ended without a ready account. It calls
            // viewModel.ensureAccount.
            if (!((PaywallUiState) uiState.getValue()).accountReady && !((PaywallUiState) uiState.getValue()).preparingAccount) {
                composer.Q(557252452);
                boolean retryChanged = composer.h(viewModel);
                Object retryAction = composer.G();
                if (retryChanged || retryAction == empty) {
                    retryAction = new i0_2(0, viewModel, PaywallViewModel.class, "ensureAccount", "ensureAccount()V", 0, 0, 11);
                    composer.a0(retryAction);
                }
                kotlin.jvm.internal.FunctionReferenceImpl onRetry = (kotlin.jvm.internal.FunctionReferenceImpl) retryAction;
                composer.p(false);
                d2_2.g((kotlin.jvm.functions.Function0) onRetry, null, false, null, null, null, PaywallComposables.retry, composer, 805306368, 510);
            }
            composer.p(false);
            t.y0_2 footerPolicy = x0_2.b(i_2.g(spacing), rowAlignment, composer, 6);
            int hash6 = composer.P;
            j1_2 localMap6 = composer.m();
            o_2 footerModifier = x0.a_2.c(composer, modifier);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            l0.d_2.R(setMeasurePolicy, footerPolicy, composer);
            l0.d_2.R(setLocalMap, localMap6, composer);
            if (composer.O || !l_2.a(composer.G(), hash6)) {
                m_2.n(hash6, composer, hash6, setHash);
            }
            l0.d_2.R(setModifier, footerModifier, composer);
            composer.Q(1744917501);
            boolean restoreChanged = composer.h(viewModel);
            Object restoreAction = composer.G();
            if (restoreChanged || restoreAction == empty) {
                // Restore is always offered and calls viewModel.restore.
                restoreAction = new i0_2(0, viewModel, PaywallViewModel.class, "restore", "restore()V", 0, 0, 12);
                composer.a0(restoreAction);
            }
            kotlin.jvm.internal.FunctionReferenceImpl onRestore = (kotlin.jvm.internal.FunctionReferenceImpl) restoreAction;
            composer.p(false);
            d2_2.g((kotlin.jvm.functions.Function0) onRestore, null, false, null, null, null, PaywallComposables.restorePurchase, composer, 805306368, 510);
            composer.Q(1744920556);
            // The sign-in button is gated by showRestoreOption. Its action is rebuilt when
            // viewModel or onManageSubscription changes.
            if (this.showRestoreOption) {
                composer.Q(1744922320);
                boolean viewModelChanged = composer.h(viewModel);
                kotlin.jvm.functions.Function0 onManageSubscription = this.onManageSubscription;
                boolean signInChanged = viewModelChanged | composer.f(onManageSubscription);
                Object signInAction = composer.G();
                if (signInChanged || signInAction == empty) {
                    signInAction = new VpnActionRunner(viewModel, 6, onManageSubscription);
                    composer.a0(signInAction);
                }
                kotlin.jvm.functions.Function0 onSignIn = (kotlin.jvm.functions.Function0) signInAction;
                composer.p(false);
                d2_2.g(onSignIn, null, false, null, null, null, PaywallComposables.signIn, composer, 805306368, 510);
            }
            composer.p(false);
            composer.p(true);
            t2.b("Subscriptions renew automatically until cancelled in Google Play. Cancel any time.", null, AppColors.textColor, o1.c_2.t(11), null, 0L, new q2.i_2(3), 0L, 0, false, 0, 0, null, composer, 3078, 0, 130546);
            // Trailing element sized with spacing, which is 8.
            n_2.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer, 6);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
