/*
 * Lays out the premium offer for one server as a column fed by a State<PlayBillingUiState>. The
 * column holds a message with the formatted server label, a row with the loading_play_prices text
 * while prices load, one purchase button per plan, a confirming_play row while a purchase is
 * processing, and an optional status message. Each pass re-reads state.getValue(), so every part
 * follows the latest billing state. Clicks go through PurchasePlanAction to the view model's
 * billing manager with the stored activity. The buttons are enabled only when that activity is
 * non-null and no purchase is processing.
 */
package app.home;

import home.HomeViewModel;

import android.app.Activity;

import com.alsazo.app.R;
import com.alsazo.app.data.model.Server;

import app.billing.PlayBillingUiState;
import app.billing.PlayPlan;
import app.theme.ColorTokens;

import i0.d2_2;
import i0.t2;
import i0.y1;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.State;

public final class PremiumPlansContent implements Function2 {
    public final Server server;
    public final State state;
    public final Activity activity;
    public final HomeViewModel viewModel;

    public PremiumPlansContent(Server server, androidx.compose.runtime.MutableState state, Activity activity, HomeViewModel viewModel) {
        this.server = server;
        this.state = state;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        androidx.compose.ui.Alignment.Vertical verticalAlignment = x0.b_2.D;
        // Skips the whole column when the changed mask ANDed with 3 equals 2 and the composer
        // allows skipping; any other mask lays everything out again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Column holding the message, the plan buttons and the status rows.
            androidx.compose.foundation.layout.ColumnMeasurePolicy columnPolicy = t.q_2.a(t.i_2.g(10), x0.b_2.E, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier materialized = x0.a_2.c(composer, baseModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = w1.j_2.b;
            // Creates the column's node on the first composition and reuses the existing one
            // afterwards. Every startReusableNode here is closed by an endNode, and the column's
            // endNode is the last call of the body.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = w1.j_2.f;
            // The measure policy, the composition locals, the key hash and the modifier are
            // applied to the node in that order through the w1.j_2 setter functions.
            l0.d_2.R(setMeasurePolicy, columnPolicy, composer);
            kotlin.jvm.functions.Function2 setLocalMap = w1.j_2.e;
            l0.d_2.R(setLocalMap, localMap, composer);
            kotlin.jvm.functions.Function2 setKeyHash = w1.j_2.g;
            // The key hash is written only while inserting or when the remembered value differs
            // from it. On a recomposition with an unchanged hash, the write is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                l0.m_2.n(keyHash, composer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = w1.j_2.d;
            l0.d_2.R(setModifier, materialized, composer);
            Object[] formatArgs = new Object[1];
            Server server = this.server;
            // The message takes one format argument: the server's label from
            // ServerLabels.formatServerLabel, with the detail from ServerLabels.labelDetail.
            formatArgs[0] = ServerLabels.formatServerLabel(server, ServerLabels.labelDetail(server));
            t2.b(nb.d_2.J(R.string.premium_server_message, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 131070);
            // Each conditional section sits in its own replace group, so a row appearing or
            // disappearing leaves the slots of later sections in place. Every start has a matching
            // endReplaceGroup.
            composer.startReplaceGroup(191109394);
            State state = this.state;
            if (((PlayBillingUiState) state.getValue()).isLoading) {
                androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = t.x0_2.b(t.i_2.g(8), verticalAlignment, composer, 54);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = x0.a_2.c(composer, baseModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                l0.d_2.R(setMeasurePolicy, rowPolicy, composer);
                l0.d_2.R(setLocalMap, rowLocalMap, composer);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    l0.m_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                l0.d_2.R(setModifier, rowModifier, composer);
                // The row holds the element from y1.a followed by the loading_play_prices text,
                // and ends its node before the group closes.
                y1.a(androidx.compose.foundation.layout.c_2.i(baseModifier, 20), 0L, 2, 0L, 0, composer, 390, 26);
                t2.b(nb.d_2.I(R.string.loading_play_prices, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131070);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(191129933);
            // An empty plan list draws no buttons. The state's plans are cast to a list of
            // PlayPlan, so an element of another type fails when it is read.
            for (PlayPlan plan : (List<PlayPlan>) ((PlayBillingUiState) state.getValue()).plans) {
                // For example, title "Yearly" and price "9.99" give the label "Yearly — 9.99".
                String label = plan.title + " \u2014 " + plan.formattedPrice;
                // The comparison is exact and case-sensitive, so only a planType of "yearly" takes
                // the first branch, and "Yearly" goes to the second.
                boolean yearly = Intrinsics.areEqual(plan.planType, "yearly");
                java.lang.Object empty = l0.l_2.a;
                Activity activity = this.activity;
                HomeViewModel viewModel = this.viewModel;
                if (yearly) {
                    // The two branches use different group keys, so a plan that switches type gets
                    // a fresh group instead of reusing the other branch's slots.
                    composer.startReplaceGroup(1609164094);
                    boolean enabled = activity != null && !((PlayBillingUiState) state.getValue()).isProcessing;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0F);
                    composer.startReplaceGroup(1021742030);
                    // The click action is rebuilt when the activity or view model instance
                    // changes, when the plan changes, or when nothing is stored yet; otherwise the
                    // stored action is reused. The non-short-circuit | makes all three checks run
                    // on every pass.
                    boolean invalid = composer.changedInstance(activity) | composer.changedInstance(viewModel) | composer.changed(plan);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new PurchasePlanAction(activity, viewModel, plan, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // The yearly plan goes to d2_2.b with a variant 0 label, and the other plans
                    // go to d2_2.f with variant 1.
                    d2_2.b(onClick, fillWidth, enabled, null, null, null, null, null,
                            (kotlin.jvm.functions.Function3) t0.f_2.b(-1819665302, new ButtonLabelContent(label, 0), composer), composer, 805306416,
                            504);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1609757558);
                    boolean enabled = activity != null && !((PlayBillingUiState) state.getValue()).isProcessing;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0F);
                    composer.startReplaceGroup(1021761422);
                    boolean invalid = composer.changedInstance(activity) | composer.changedInstance(viewModel) | composer.changed(plan);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new PurchasePlanAction(activity, viewModel, plan, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    d2_2.f(onClick, fillWidth, enabled, null, null, null, null,
                            (kotlin.jvm.functions.Function3) t0.f_2.b(-1176207169, new ButtonLabelContent(label, 1), composer), composer, 805306416,
                            504);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(191173585);
            // Shown while a purchase is processing, which is also when the plan buttons are
            // disabled.
            if (((PlayBillingUiState) state.getValue()).isProcessing) {
                androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = t.x0_2.b(t.i_2.g(8), verticalAlignment, composer, 54);
                int rowKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowModifier = x0.a_2.c(composer, baseModifier);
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
                kotlin.jvm.functions.Function2 rowSetKeyHash = w1.j_2.g;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    l0.m_2.n(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                }
                l0.d_2.R(w1.j_2.d, rowModifier, composer);
                y1.a(androidx.compose.foundation.layout.c_2.i(baseModifier, 20), 0L, 2, 0L, 0, composer, 390, 26);
                t2.b(nb.d_2.I(R.string.confirming_play, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The status text is drawn only when message is non-null. It uses
            // ColorTokens.tintActive when od.j_2.p0(message, "active", true) returns true and
            // ColorTokens.tintMuted otherwise.
            String message = ((PlayBillingUiState) state.getValue()).message;
            composer.startReplaceGroup(191193236);
            if (message != null) {
                t2.b(message, null, od.j_2.p0(message, "active", true) ? ColorTokens.tintActive : ColorTokens.tintMuted,
                        o1.c_2.t(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
