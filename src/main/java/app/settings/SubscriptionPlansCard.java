/*
 * Renders the subscription part of a settings screen as a Compose Function3 over a ColumnScope,
 * reading PlayBillingUiState from $planState and SettingsUiState from $state on each pass. Inside
 * a padded column it emits a plan title and subtitle, an optional loading row, one button per
 * visible plan, an optional processing row and an optional message. After closing that column it
 * adds a separator, a manage row with a lazily built payment icon, another separator and a restore
 * button. Every click callback is a remembered object rebuilt only when its captured inputs
 * change.
 */
package app.settings;


import android.app.Activity;
import android.content.Context;

import com.alsazo.app.R;
import com.alsazo.app.vpn.VpnActionRunner;

import androidx.compose.ui.graphics.SolidColor;

import app.home.ButtonLabelContent;

import app.billing.PlayBillingUiState;
import app.billing.PlayPlan;

import app.flow.TaggedFunction0;

import i0.d2_2;
import i0.t2;
import i0.y1;

import java.util.ArrayList;

import k1.h0_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import java.lang.Object;
import androidx.compose.runtime.MutableState;

import t.x0_2;

import theme.AppColors;

import ui.UiHelpers;

/**
 * All five captured values are final; $activity may be null, and a null activity disables every
 * plan button.
 */
public final class SubscriptionPlansCard implements kotlin.jvm.functions.Function3 {
    public final Context $context;
    /**
     * Read through getValue() many times per pass; title, plan list, loading and processing flags
     * and message each come from a separate read.
     */
    public final State $planState;
    public final VpnViewModel $viewModel;
    /**
     * Supplies subscriptionType, which picks the fallback title, and subscriptionExpires, which
     * drives the subtitle.
     */
    public final State $state;
    public final Activity $activity;

    /**
     * Arguments come in a different order from the fields; planState and state are stored under
     * their State field types.
     */
    public SubscriptionPlansCard(
            Context context,
            State planState,
            VpnViewModel viewModel,
            State state,
            Activity activity) {
        this.$context = context;
        this.$planState = planState;
        this.$viewModel = viewModel;
        this.$state = state;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        androidx.compose.ui.Alignment.Vertical centerVertically = x0.b_2.D;
        gd.l_2.f(columnScope, "$this$Card");
        // Same skip rule as the other card content, inverted: the body composes when flags & 0x11
        // differ from 16 or the composer cannot skip, else it falls through to skipToGroupEnd.
        if ((changedFlags & 0x11) != 16 || !composer.getSkipping()) {
            float padding = 16;
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.f(modifier, padding);
            // Opens the padded column node, created on first insertion and reused afterwards; it
            // stays open until the endNode after the message text, so every item up to there is
            // its child.
            androidx.compose.foundation.layout.ColumnMeasurePolicy columnPolicy = t.q_2.a(t.i_2.c, x0.b_2.E, composer, 0);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = x0.a_2.c(composer, paddedModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeConstructor = w1.j_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = w1.j_2.f;
            l0.d_2.R(setMeasurePolicy, columnPolicy, composer);
            kotlin.jvm.functions.Function2 setLocalMap = w1.j_2.e;
            l0.d_2.R(setLocalMap, localMap, composer);
            kotlin.jvm.functions.Function2 setKeyHash = w1.j_2.g;
            // The key hash is written only on insertion or when the remembered value no longer
            // equals the current compound key hash.
            if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), compositeKeyHash)) {
                l0.m_2.n(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = w1.j_2.d;
            l0.d_2.R(setModifier, materializedModifier, composer);
            // Read once and reused for the title, subtitle, plan filter, labels and button states,
            // so all of them agree within one pass.
            String currentPlanType = ((PlayBillingUiState) $planState.getValue()).currentPlanType;
            String planTitle;
            // The null test comes first because a Java switch on a null String throws
            // NullPointerException. Null and any unlisted type share fallback group key -797896341
            // and choose premium_account when subscriptionType is set, else no_play_plan.
            if (currentPlanType != null) {
                switch (currentPlanType) {
                    case "weekly":
                        // weekly uses the literal Weekly instead of a resource; the empty replace
                        // group still marks this branch in the composer's group structure.
                        composer.startReplaceGroup(-673017609);
                        composer.endReplaceGroup();
                        planTitle = "Weekly";
                        break;
                    case "monthly":
                        composer.startReplaceGroup(-797901113);
                        planTitle = nb.d_2.I(R.string.play_monthly, composer);
                        composer.endReplaceGroup();
                        break;
                    case "yearly":
                        composer.startReplaceGroup(-797898746);
                        planTitle = nb.d_2.I(R.string.play_yearly, composer);
                        composer.endReplaceGroup();
                        break;
                    default:
                        composer.startReplaceGroup(-797896341);
                        if (((SettingsUiState) $state.getValue()).subscriptionType != null) {
                            composer.startReplaceGroup(1035050656);
                            planTitle = nb.d_2.I(R.string.premium_account, composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1035151747);
                            planTitle = nb.d_2.I(R.string.no_play_plan, composer);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                }
            } else {
                composer.startReplaceGroup(-797896341);
                if (((SettingsUiState) $state.getValue()).subscriptionType != null) {
                    composer.startReplaceGroup(1035050656);
                    planTitle = nb.d_2.I(R.string.premium_account, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1035151747);
                    planTitle = nb.d_2.I(R.string.no_play_plan, composer);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            t2.b(planTitle, null, e1.v_2.c, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0,
                    131058);
            String subscriptionExpires = ((SettingsUiState) $state.getValue()).subscriptionExpires;
            String expiryDate;
            // A null subscriptionExpires leaves expiryDate null, which pushes the subtitle to its
            // next case.
            if (subscriptionExpires != null) {
                expiryDate = od.j_2.O0(10, subscriptionExpires);
            } else {
                expiryDate = null;
            }
            String subtitle;
            // Subtitle precedence: an expiry value wins and fills the format argument of
            // access_through; without one, any non-null currentPlanType, even an unlisted one,
            // gives active_subscription; otherwise choose_or_restore.
            if (expiryDate != null) {
                composer.startReplaceGroup(1035495289);
                subtitle = nb.d_2.J(R.string.access_through, new Object[]{expiryDate}, composer);
                composer.endReplaceGroup();
            } else if (currentPlanType != null) {
                composer.startReplaceGroup(1035632092);
                subtitle = nb.d_2.I(R.string.active_subscription, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1035737182);
                subtitle = nb.d_2.I(R.string.choose_or_restore, composer);
                composer.endReplaceGroup();
            }
            long secondaryColor = AppColors.TextSecondary;
            t2.b(subtitle, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072,
                    0, 131058);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 14));
            composer.startReplaceGroup(-797863075);
            // Shown only while isLoading is true and the plan list is empty; once any plan has
            // arrived the row is gone even if isLoading stays true.
            if (((PlayBillingUiState) $planState.getValue()).isLoading
                    && ((PlayBillingUiState) $planState.getValue()).plans.isEmpty()) {
                androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = x0_2.b(t.i_2.g(8), centerVertically, composer, 54);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = x0.a_2.c(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(setMeasurePolicy, rowPolicy, composer);
                l0.d_2.R(setLocalMap, rowLocalMap, composer);
                if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), rowKeyHash)) {
                    l0.m_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                l0.d_2.R(setModifier, rowModifier, composer);
                y1.a(androidx.compose.foundation.layout.c_2.i(modifier, 20), 0L, 2, 0L, 0, composer, 390, 26);
                t2.b(nb.d_2.I(R.string.loading_play_prices, composer), null, secondaryColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131066);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-797828818);
            Iterable allPlans = (Iterable) ((PlayBillingUiState) $planState.getValue()).plans;
            // Only the current plan is offered, plus yearly as an upgrade from monthly or weekly.
            ArrayList visiblePlans = new ArrayList<>();
            // Worked: currentPlanType null keeps every plan; monthly keeps monthly and yearly
            // plans; yearly keeps only yearly; an unlisted type keeps only plans of that type. &&
            // binds tighter than ||, and the equals calls are reached only after the null test
            // fails, so they never run on null.
            for (Object item : allPlans) {
                PlayPlan plan = (PlayPlan) item;
                if (currentPlanType == null || gd.l_2.a(plan.planType, currentPlanType)
                        || (currentPlanType.equals("monthly") || currentPlanType.equals("weekly"))
                        && gd.l_2.a(plan.planType, "yearly")) {
                    visiblePlans.add(item);
                }
            }
            VpnViewModel viewModel = this.$viewModel;
            Object empty = l0.l_2.a;
            int size = visiblePlans.size();
            // Indexed loop over the filtered copy: each plan first gets its label, then one of two
            // button kinds.
            for (int index = 0; index < size; index++) {
                PlayPlan plan = (PlayPlan) visiblePlans.get(index);
                String planType = plan.planType;
                String priceSummary = plan.priceSummary;
                String title = plan.title;
                boolean isCurrent = gd.l_2.a(planType, currentPlanType);
                String label;
                // The current plan shows current_plan with its title; a yearly plan seen from
                // monthly or weekly shows switch_yearly with its priceSummary; any other plan
                // shows title, an em dash and priceSummary.
                if (isCurrent) {
                    composer.startReplaceGroup(1086527282);
                    label = nb.d_2.J(R.string.current_plan, new Object[]{title}, composer);
                    composer.endReplaceGroup();
                } else if ((gd.l_2.a(currentPlanType, "monthly") || gd.l_2.a(currentPlanType, "weekly"))
                        && gd.l_2.a(planType, "yearly")) {
                    composer.startReplaceGroup(1086534074);
                    label = nb.d_2.J(R.string.switch_yearly, new Object[]{priceSummary}, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1086537191);
                    composer.endReplaceGroup();
                    label = title + " \u2014 " + priceSummary;
                }
                boolean isYearly = gd.l_2.a(planType, "yearly");
                Activity activity = this.$activity;
                // A yearly plan that is not current takes the first button kind with
                // PlanClickAction tag 0; every other plan takes the second kind with tag 1. Both
                // need a non-null activity and isProcessing false, and the second also needs
                // isCurrent false, so the current plan's button is always disabled.
                if (isYearly && !isCurrent) {
                    composer.startReplaceGroup(-676922726);
                    boolean enabled = activity != null && !((PlayBillingUiState) $planState.getValue()).isProcessing;
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
                    composer.startReplaceGroup(1086544747);
                    // The checks use | rather than ||, so all three run and each records its value
                    // in the composer; with ||, a true result would skip the later checks and
                    // leave their slots unrecorded.
                    boolean changed = composer.changedInstance(activity) | composer.changedInstance(viewModel) | composer.changed(plan);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new PlanClickAction(activity, viewModel, plan, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 onClickAction = (kotlin.jvm.functions.Function0) onClick;
                    composer.endReplaceGroup();
                    d2_2.b(onClickAction, buttonModifier, enabled, null, null, null, null, null,
                            (kotlin.jvm.functions.Function3) t0.f_2.b(807781219, new ButtonLabelContent(label, 2), composer), composer, 805306416, 504);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-676177796);
                    boolean enabled = !isCurrent && activity != null
                            && !((PlayBillingUiState) $planState.getValue()).isProcessing;
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13);
                    composer.startReplaceGroup(1086568971);
                    // Same three keys as the other branch; a separate replace group key keeps each
                    // branch's remembered callback in its own slot.
                    boolean changed = composer.changedInstance(activity) | composer.changedInstance(viewModel) | composer.changed(plan);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new PlanClickAction(activity, viewModel, plan, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 onClickAction = (kotlin.jvm.functions.Function0) onClick;
                    composer.endReplaceGroup();
                    d2_2.f(onClickAction, buttonModifier, enabled, null, null, null, null,
                            (kotlin.jvm.functions.Function3) t0.f_2.b(-836033352, new ButtonLabelContent(label, 3), composer), composer, 805306416, 504);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-797758626);
            // While isProcessing is true a row with confirming_play follows the plan buttons; the
            // same flag disables every plan button and the restore button in this pass.
            if (((PlayBillingUiState) $planState.getValue()).isProcessing) {
                androidx.compose.ui.Modifier processingModifier = androidx.compose.foundation.layout.b_2.i(modifier, 0.0F, 12, 0.0F, 0.0F, 13);
                androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = x0_2.b(t.i_2.g(8), centerVertically, composer, 54);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = x0.a_2.c(composer, processingModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 rowConstructor = w1.j_2.b;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(w1.j_2.f, rowPolicy, composer);
                l0.d_2.R(w1.j_2.e, rowLocalMap, composer);
                kotlin.jvm.functions.Function2 setRowKeyHash = w1.j_2.g;
                if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), rowKeyHash)) {
                    l0.m_2.n(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                }
                l0.d_2.R(w1.j_2.d, rowModifier, composer);
                y1.a(androidx.compose.foundation.layout.c_2.i(modifier, 20), 0L, 2, 0L, 0, composer, 390, 26);
                t2.b(nb.d_2.I(R.string.confirming_play, composer), null, AppColors.TextSecondary, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                composer.endNode();
            }
            composer.endReplaceGroup();
            String message = ((PlayBillingUiState) $planState.getValue()).message;
            composer.startReplaceGroup(-797735876);
            if (message != null) {
                // The color is Success when od.j_2.p0(message, "active", true) returns true,
                // TextSecondary otherwise; the text gets a top inset of 10.
                long messageColor = od.j_2.p0(message, "active", true) ? AppColors.Success : AppColors.TextSecondary;
                long messageSize = o1.c_2.t(12);
                t2.b(message, androidx.compose.foundation.layout.b_2.i(modifier, 0.0F, 10, 0.0F, 0.0F, 13),
                        messageColor, messageSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.endReplaceGroup();
            // Closes the padded column; the separator, manage row and restore button below are
            // direct children of the card scope and do not get its 16 padding.
            composer.endNode();
            long dividerColor = AppColors.Divider;
            d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, padding, 0.0F, 2), 0.0F, dividerColor, composer, 6);
            // The icon is built once and stored in o1.c_2.d; later passes find it non-null and
            // reuse it. Its path in a 24 by 24 viewport has an outline from x 2 to 22 and y 4 to
            // 20 with corners curved over about 2 units, a window from y 12 to 18 and a stripe
            // from y 6 to 8, both spanning x 4 to 20.
            androidx.compose.ui.graphics.vector.ImageVector paymentIcon = o1.c_2.d;
            if (paymentIcon == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder iconBuilder = app.home.VectorIcons.builder("Filled.Payment", 24.0F, 24.0F, 24.0F, 24.0F, false);
                int defaultFillType = h0_2.a;
                SolidColor fill = app.home.VectorIcons.fill(e1.v_2.b);
                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                path.moveTo(20.0F, 4.0F);
                path.lineTo(4.0F, 4.0F);
                path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                path.lineTo(2.0F, 18.0F);
                path.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                path.lineTo(22.0F, 6.0F);
                path.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(20.0F, 18.0F);
                path.lineTo(4.0F, 18.0F);
                path.verticalLineToRelative(-6.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineToRelative(6.0F);
                path.close();
                path.moveTo(20.0F, 8.0F);
                path.lineTo(4.0F, 8.0F);
                path.lineTo(4.0F, 6.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                app.home.VectorIcons.addPath(iconBuilder, path.getNodes(), fill);
                paymentIcon = iconBuilder.build();
                o1.c_2.d = paymentIcon;
            }
            String manageTitle = nb.d_2.I(R.string.manage_subscription, composer);
            String manageDescription = nb.d_2.I(R.string.manage_subscription_desc, composer);
            composer.startReplaceGroup(528203170);
            Context context = this.$context;
            // Keyed on the context instance and on the $planState holder; changed($planState)
            // compares the State object itself, so a new value inside it does not rebuild the
            // VpnActionRunner.
            boolean manageChanged = composer.changedInstance(context) | composer.changed($planState);
            Object manageAction = composer.rememberedValue();
            if (manageChanged || manageAction == empty) {
                manageAction = new VpnActionRunner(context, 7, $planState);
                composer.updateRememberedValue(manageAction);
            }
            kotlin.jvm.functions.Function0 onManage = (kotlin.jvm.functions.Function0) manageAction;
            composer.endReplaceGroup();
            // The row receives the cached icon, both resource strings, 0L and the remembered
            // callback.
            UiHelpers.SettingsActionRow(paymentIcon, manageTitle, manageDescription, 0L, onManage, composer, 0, 8);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, padding, 0.0F, 2), 0.0F, dividerColor, composer, 6);
            // Restore stays enabled except while isProcessing; its remembered TaggedFunction0 with
            // tag 8 is rebuilt only when the view model instance changes or the slot holds
            // l0.l_2.a.
            boolean enabled = !((PlayBillingUiState) $planState.getValue()).isProcessing;
            androidx.compose.ui.Modifier paddingModifier = androidx.compose.foundation.layout.b_2.g(modifier, 8, 4);
            composer.startReplaceGroup(528215852);
            boolean changed = composer.changedInstance(viewModel);
            Object restoreAction = composer.rememberedValue();
            if (changed || restoreAction == empty) {
                restoreAction = new TaggedFunction0(8, viewModel);
                composer.updateRememberedValue(restoreAction);
            }
            kotlin.jvm.functions.Function0 onRestore = (kotlin.jvm.functions.Function0) restoreAction;
            composer.endReplaceGroup();
            // The button's content is the shared ConnectionState.buttonContent rather than a
            // lambda built here.
            d2_2.g(onRestore, paddingModifier, enabled, null, null, null, ConnectionState.buttonContent, composer,
                    805306416, 504);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
