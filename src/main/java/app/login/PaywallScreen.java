/*
 * Composes the paywall inside a BoxScope. The layout is one column holding a header row, two title
 * lines, a feature list and the plan area, then the purchase buttons, a footer row and a closing
 * notice. Data comes from three State holders: uiState read as PaywallUiState, plans read as
 * PlayBillingUiState, and selectedPlan holding the chosen plan type string, which card clicks
 * write. Button actions are remembered runners and function references bound to the Activity, the
 * PaywallViewModel and the two callbacks. Each layout node is opened, configured and ended on the
 * Composer in strict nesting order.
 */
package app.login;

import android.app.Activity;

import app.billing.PlayBillingUiState;
import app.billing.PlayPlan;

import theme.AppColors;

import c.i0_2;

import com.alsazo.app.vpn.TunnelActionRunnable;
import com.alsazo.app.vpn.VpnActionRunner;

import androidx.compose.ui.graphics.SolidColor;
import app.vpn.canvas.v_2;

import gd.l_2;

import i0.d2_2;
import i0.e1_2;
import i0.t2;
import androidx.compose.material3.ButtonColors;
import i0.u_2;
import i0.y1;

import java.util.List;

import k1.h0_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import app.ads2.m_2;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import androidx.compose.runtime.MutableState;

import t.i_2;
import t.n_2;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import t.x0_2;
import androidx.compose.foundation.layout.RowScope;

import w1.j_2;

import androidx.compose.ui.Modifier;

public final class PaywallScreen implements kotlin.jvm.functions.Function3 {

    public final Activity activity;
    /**
     * Supplies the function references for ensureAccount and restore. It is also a remember key
     * for the subscribe and sign-in runners.
     */
    public final PaywallViewModel viewModel;
    /**
     * Runs from both the header button and the "Continue free with ads" button. Both buttons are
     * enabled exactly when accountReady is true.
     */
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * Read afresh as PaywallUiState at each use during composition.
     */
    public final State uiState;
    /**
     * Read as PlayBillingUiState. Its isLoading, plans, message and isProcessing values drive the
     * plan area and the Subscribe button.
     */
    public final State plans;
    /**
     * Holds the selected plan's planType, or null. While it is null, Subscribe stays disabled.
     */
    public final MutableState selectedPlan;
    /**
     * When true, the footer adds the Sign in button. Restore purchase is shown either way.
     */
    public final boolean showRestoreOption;
    /**
     * Passed with viewModel into the sign-in runner. A different instance here causes a new runner
     * to be built.
     */
    public final kotlin.jvm.functions.Function0 onManageSubscription;

    public PaywallScreen(Activity activity, PaywallViewModel paywallViewModel, kotlin.jvm.functions.Function0 factory, State sharedFlow, State stateFlow, MutableState mutableState, boolean z, kotlin.jvm.functions.Function0 factory2) {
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope backgroundScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        androidx.compose.ui.Alignment.Horizontal columnAlignment = x0.b_2.E;
        androidx.compose.ui.Alignment.Vertical rowAlignment = x0.b_2.C;
        l_2.f(backgroundScope, "$this$PremiumBackground");
        // The whole screen is skipped through skipToGroupEnd under the same flag test used by
        // PaywallButtonContent. Otherwise every node below is emitted, or updated in place.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier scrollModifier = id.a_2.K(t.b_2.h(androidx.compose.foundation.layout.c_2.c), id.a_2.B(composer));
            float f = 12;
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.g(scrollModifier, 22, f);
            androidx.compose.ui.Alignment.Horizontal mainAlignment = x0.b_2.F;
            // The column arrangement is built by i_2.g from the same value 12 that the padding
            // call above receives.
            ColumnMeasurePolicy mainPolicy = t.q_2.a(i_2.g(f), mainAlignment, composer, 54);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier mainModifier = x0.a_2.c(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = j_2.b;
            // Every layout node below follows this order. First startReusableNode. Then createNode
            // on first insertion, or useNode on recomposition. Then the measure policy, the
            // composition locals, the compound hash and the modifier are applied. A matching
            // endNode closes the node. Breaking this order would misalign the composer's slots.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = j_2.f;
            l0.d_2.R(setMeasurePolicy, mainPolicy, composer);
            kotlin.jvm.functions.Function2 setLocalMap = j_2.e;
            l0.d_2.R(setLocalMap, localMap, composer);
            kotlin.jvm.functions.Function2 setHash = j_2.g;
            // The hash is written only on first insertion, or when the remembered value no longer
            // equals it. This avoids rewriting it on every recomposition.
            if (composer.getInserting() || !l_2.a(composer.rememberedValue(), hash)) {
                m_2.n(hash, composer, hash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = j_2.d;
            l0.d_2.R(setModifier, mainModifier, composer);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            Modifier headerFill = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            // The header row has no spacing arrangement of its own. It holds a weighted filler and
            // one button.
            androidx.compose.foundation.layout.RowMeasurePolicy headerPolicy = x0_2.b(i_2.a, rowAlignment, composer, 0);
            int hash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = x0.a_2.c(composer, headerFill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setMeasurePolicy, headerPolicy, composer);
            l0.d_2.R(setLocalMap, localMap2, composer);
            if (composer.getInserting() || !l_2.a(composer.rememberedValue(), hash2)) {
                m_2.n(hash2, composer, hash2, setHash);
            }
            l0.d_2.R(setModifier, headerModifier, composer);
            // Passes a weight-1 modifier with fill set to t.b_2.a. Whatever it emits takes the
            // free width, so the following button sits at the row's end.
            t.b_2.a(composer, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true));
            State uiState = this.uiState;
            boolean accountReady = ((PaywallUiState) uiState.getValue()).accountReady;
            androidx.compose.runtime.internal.ComposableLambdaImpl content = PaywallComposables.continueFree;
            kotlin.jvm.functions.Function0 onAction = this.onAction;
            // The header button runs onAction, shows ContinueFreeButton's content and is enabled
            // only when accountReady is true.
            d2_2.e(onAction, null, accountReady, null, (kotlin.jvm.functions.Function2) content, composer, 196608, 26);
            // Closes the header row before the title lines, so those lines become children of the
            // main column.
            composer.endNode();
            t2.b("Acme Shield Premium", null, AppColors.titleColor, o1.c_2.t(26), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131026);
            t2.b("Fast, private and ad-free", null, AppColors.textColor, o1.c_2.t(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // This 8 feeds the feature column's arrangement and padding, the footer row's
            // arrangement and the final modifier before the column closes.
            float spacing = 8;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical featureArrangement = i_2.g(spacing);
            Modifier featurePadding = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F, spacing, 1);
            ColumnMeasurePolicy featurePolicy = t.q_2.a(featureArrangement, columnAlignment, composer, 6);
            int hash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier featureModifier = x0.a_2.c(composer, featurePadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setMeasurePolicy, featurePolicy, composer);
            l0.d_2.R(setLocalMap, localMap3, composer);
            if (composer.getInserting() || !l_2.a(composer.rememberedValue(), hash3)) {
                m_2.n(hash3, composer, hash3, setHash);
            }
            l0.d_2.R(setModifier, featureModifier, composer);
            // A replace group wraps the loop so the per-feature nodes live in a group of their
            // own. The list is four fixed strings, so the item count is the same on every
            // composition.
            composer.startReplaceGroup(1744830692);
            for (String feature : (List<String>) tc.m_2.U(new String[]{"No ads, ever", "All servers and locations", "Enhanced and FORSURE fast connections", "No time limit"})) {
                androidx.compose.ui.Alignment.Vertical itemAlignment = x0.b_2.D;
                androidx.compose.foundation.layout.RowMeasurePolicy itemPolicy = x0_2.b(i_2.a, itemAlignment, composer, 48);
                int hash4 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                Modifier itemModifier = x0.a_2.c(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(setMeasurePolicy, itemPolicy, composer);
                l0.d_2.R(setLocalMap, localMap4, composer);
                if (composer.getInserting() || !l_2.a(composer.rememberedValue(), hash4)) {
                    m_2.n(hash4, composer, hash4, setHash);
                }
                l0.d_2.R(setModifier, itemModifier, composer);
                // The check-circle vector is built once and cached.
                androidx.compose.ui.graphics.vector.ImageVector checkIcon = o1.c_2.c;
                if (checkIcon == null) {
                    androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = ui.IconPaths.builder("Filled.CheckCircle");
                    int defaultFillType = h0_2.a;
                    SolidColor fill = ui.IconPaths.solid(v_2.b);
                    androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                    path.moveTo(12.0f, 2.0f);
                    path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                    path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                    path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                    path.close();
                    path.moveTo(10.0f, 17.0f);
                    path.lineToRelative(-5.0f, -5.0f);
                    path.lineToRelative(1.41f, -1.41f);
                    path.lineTo(10.0f, 14.17f);
                    path.lineToRelative(7.59f, -7.59f);
                    path.lineTo(19.0f, 8.0f);
                    path.lineToRelative(-9.0f, 9.0f);
                    path.close();
                    ui.IconPaths.addPath(iconBuilder, path.getNodes(), fill);
                    checkIcon = iconBuilder.build();
                    o1.c_2.c = checkIcon;
                }
                // The icon gets AppColors.checkColor. It comes before the feature string, which
                // uses titleColor at size 16.
                e1_2.b(checkIcon, null, null, AppColors.checkColor, composer, 48, 4);
                t2.b(d4.a_2.l("  ", feature), null, AppColors.titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                // Closes one feature row. The endNode after the loop closes the feature column.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The plan area has three cases, each in a replace group with a distinct key.
            // Switching between cases replaces the content rather than reusing another case's
            // slots.
            boolean preparingAccount = ((PaywallUiState) uiState.getValue()).preparingAccount;
            Object empty = l0.l_2.a;
            State plans = this.plans;
            State selectedPlan = this.selectedPlan;
            // Loading takes priority. While preparingAccount is true or the billing state
            // isLoading, y1.a takes the place of the plans, even if plans are already present.
            if (preparingAccount || ((PlayBillingUiState) plans.getValue()).isLoading) {
                composer.startReplaceGroup(557183687);
                y1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                composer.endReplaceGroup();
            } else if (((PlayBillingUiState) plans.getValue()).plans.isEmpty()) {
                composer.startReplaceGroup(557186157);
                String message = ((PaywallUiState) uiState.getValue()).error;
                // The message falls back in order: the paywall error, then the billing message,
                // then the fixed text. With both null, the text is "Plans are loading…" in
                // textColor. Any non-null error also switches the colour to errorColor.
                if (message == null && (message = ((PlayBillingUiState) plans.getValue()).message) == null) {
                    message = "Plans are loading\u2026";
                }
                t2.b(message, null, ((PaywallUiState) uiState.getValue()).error != null ? AppColors.errorColor : AppColors.textColor, 0L, null, 0L, q2.i_2.of(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 130554);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(93178980);
                // One clickable card is composed per plan, in list order.
                for (PlayPlan planOption : (List<PlayPlan>) ((PlayBillingUiState) plans.getValue()).plans) {
                    // A card counts as selected when its plan type equals the selected one. Selected
                    // cards get a 2-wide accentColor border and others a 0-wide borderColor
                    // border, all with corner size 16.
                    boolean selected = l_2.a(planOption.planType, (String) selectedPlan.getValue());
                    Modifier cardModifier = e7.f_2.s(he.l_2.k(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F, selected, 1), selected ? (float) 2 : 0, selected ? AppColors.accentColor : AppColors.borderColor, z.e_2.a(16));
                    composer.startReplaceGroup(1744866503);
                    // The runner is keyed on the plan object. If a different plan occupies this
                    // position, composer.changed reports it and a new select runner is built and
                    // stored. The same happens when the stored value is the sentinel held in
                    // empty. Otherwise the stored runner is reused.
                    boolean planChanged = composer.changed(planOption);
                    Object selectAction = composer.rememberedValue();
                    if (planChanged || selectAction == empty) {
                        selectAction = new VpnActionRunner(planOption, 5, selectedPlan);
                        composer.updateRememberedValue(selectAction);
                    }
                    kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) selectAction;
                    composer.endReplaceGroup();
                    Modifier clickablePadding = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.e(cardModifier, false, null, onSelect, 7), 14);
                    ColumnMeasurePolicy planPolicy = t.q_2.a(i_2.c, columnAlignment, composer, 0);
                    int hash5 = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                    Modifier planModifier = x0.a_2.c(composer, clickablePadding);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    l0.d_2.R(setMeasurePolicy, planPolicy, composer);
                    l0.d_2.R(setLocalMap, localMap5, composer);
                    if (composer.getInserting() || !l_2.a(composer.rememberedValue(), hash5)) {
                        m_2.n(hash5, composer, hash5, setHash);
                    }
                    l0.d_2.R(setModifier, planModifier, composer);
                    // Each card passes planOption.title at size 17 in bold and titleColor, then
                    // planOption.priceSummary at size 14 in textColor.
                    t2.b(planOption.title, null, AppColors.titleColor, o1.c_2.t(17), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    t2.b(planOption.priceSummary, null, AppColors.textColor, o1.c_2.t(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.endNode();
                }
                composer.endReplaceGroup();
            }
            // Subscribe needs all three conditions: accountReady, a non-null selected plan, and no
            // billing operation in progress. For example, accountReady true with selectedPlan
            // still null leaves it disabled.
            boolean subscribeEnabled = ((PaywallUiState) uiState.getValue()).accountReady && (String) selectedPlan.getValue() != null && !((PlayBillingUiState) plans.getValue()).isProcessing;
            Modifier subscribeModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 54);
            PaddingValues buttonShapes = u_2.a;
            ButtonColors buttonColor = u_2.a(AppColors.accentColor, 0L, 0L, composer, 14);
            composer.startReplaceGroup(557219556);
            Activity activity = this.activity;
            boolean activityChanged = composer.changedInstance(activity);
            PaywallViewModel viewModel = this.viewModel;
            // Uses | rather than || so that changedInstance(viewModel) also runs when the activity
            // changed. Each changed call reads its own slot, and skipping one would shift the
            // reads that follow.
            boolean subscribeChanged = activityChanged | composer.changedInstance(viewModel);
            Object subscribeAction = composer.rememberedValue();
            if (subscribeChanged || subscribeAction == empty) {
                // Rebuilt only when the activity or view model instance changes. selectedPlan is
                // not a key, so choosing another plan keeps the same runner, which is given the
                // State object rather than its value.
                subscribeAction = new TunnelActionRunnable(activity, viewModel, selectedPlan, 2);
                composer.updateRememberedValue(subscribeAction);
            }
            kotlin.jvm.functions.Function0 onSubscribe = (kotlin.jvm.functions.Function0) subscribeAction;
            composer.endReplaceGroup();
            d2_2.b(onSubscribe, subscribeModifier, subscribeEnabled, null, buttonColor, null, null, null, (kotlin.jvm.functions.Function3) PaywallComposables.subscribe, composer, 805306416, 488);
            boolean freeEnabled = ((PaywallUiState) uiState.getValue()).accountReady;
            // "Continue free with ads" runs the same onAction as the header button. Its enabled
            // state depends on accountReady alone.
            d2_2.b(onAction, androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 50), freeEnabled, null, u_2.d(AppColors.titleColor, composer), null, null, null, (kotlin.jvm.functions.Function3) PaywallComposables.continueFreeWithAds, composer, 805306416, 488);
            // This outer group is present whether or not Retry shows, which keeps the slot layout
            // the same in both cases.
            composer.startReplaceGroup(557249850);
            // Retry appears only when the account is neither ready nor being prepared. The view
            // model's initial state, preparing true and ready false, therefore hides it.
            if (!((PaywallUiState) uiState.getValue()).accountReady && !((PaywallUiState) uiState.getValue()).preparingAccount) {
                composer.startReplaceGroup(557252452);
                boolean retryChanged = composer.changedInstance(viewModel);
                Object retryAction = composer.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    // A function reference to PaywallViewModel.ensureAccount, bound to this
                    // viewModel. It is remembered until the view model instance changes.
                    retryAction = new i0_2(0, viewModel, PaywallViewModel.class, "ensureAccount", "ensureAccount()V", 0, 0, 11);
                    composer.updateRememberedValue(retryAction);
                }
                kotlin.jvm.internal.FunctionReferenceImpl onRetry = (kotlin.jvm.internal.FunctionReferenceImpl) retryAction;
                composer.endReplaceGroup();
                d2_2.g((kotlin.jvm.functions.Function0) onRetry, null, false, null, null, null, (kotlin.jvm.functions.Function3) PaywallComposables.retry, composer, 805306368, 510);
            }
            composer.endReplaceGroup();
            // The footer row spaces its buttons 8 apart.
            androidx.compose.foundation.layout.RowMeasurePolicy footerPolicy = x0_2.b(i_2.g(spacing), rowAlignment, composer, 6);
            int hash6 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
            Modifier footerModifier = x0.a_2.c(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setMeasurePolicy, footerPolicy, composer);
            l0.d_2.R(setLocalMap, localMap6, composer);
            if (composer.getInserting() || !l_2.a(composer.rememberedValue(), hash6)) {
                m_2.n(hash6, composer, hash6, setHash);
            }
            l0.d_2.R(setModifier, footerModifier, composer);
            composer.startReplaceGroup(1744917501);
            boolean restoreChanged = composer.changedInstance(viewModel);
            Object restoreAction = composer.rememberedValue();
            if (restoreChanged || restoreAction == empty) {
                // A function reference to PaywallViewModel.restore, remembered under the same rule
                // as the retry reference.
                restoreAction = new i0_2(0, viewModel, PaywallViewModel.class, "restore", "restore()V", 0, 0, 12);
                composer.updateRememberedValue(restoreAction);
            }
            kotlin.jvm.internal.FunctionReferenceImpl onRestore = (kotlin.jvm.internal.FunctionReferenceImpl) restoreAction;
            composer.endReplaceGroup();
            d2_2.g((kotlin.jvm.functions.Function0) onRestore, null, false, null, null, null, (kotlin.jvm.functions.Function3) PaywallComposables.restorePurchase, composer, 805306368, 510);
            // Wraps the optional Sign in button in a fixed group, so toggling showRestoreOption
            // changes only that group's contents.
            composer.startReplaceGroup(1744920556);
            if (this.showRestoreOption) {
                composer.startReplaceGroup(1744922320);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                kotlin.jvm.functions.Function0 onManageSubscription = this.onManageSubscription;
                // Keyed on both the view model and onManageSubscription. A change in either
                // rebuilds the sign-in runner.
                boolean signInChanged = viewModelChanged | composer.changed(onManageSubscription);
                Object signInAction = composer.rememberedValue();
                if (signInChanged || signInAction == empty) {
                    signInAction = new VpnActionRunner(viewModel, 6, onManageSubscription);
                    composer.updateRememberedValue(signInAction);
                }
                kotlin.jvm.functions.Function0 onSignIn = (kotlin.jvm.functions.Function0) signInAction;
                composer.endReplaceGroup();
                d2_2.g(onSignIn, null, false, null, null, null, (kotlin.jvm.functions.Function3) PaywallComposables.signIn, composer, 805306368, 510);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The closing notice at size 11 is added after the footer row is closed, so it sits in
            // the main column below the buttons.
            t2.b("Subscriptions renew automatically until cancelled in Google Play. Cancel any time.", null, AppColors.textColor, o1.c_2.t(11), null, 0L, q2.i_2.of(3), 0L, 0, false, 0, 0, null, composer, 3078, 0, 130546);
            n_2.a(androidx.compose.foundation.layout.c_2.c(modifier, spacing), composer, 6);
            // Closes the main column opened at the top. Every startReusableNode above now has its
            // matching endNode.
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}
