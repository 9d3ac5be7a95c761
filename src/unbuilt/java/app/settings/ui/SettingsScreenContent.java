/*
 * Supplies three Compose content bodies through one Function3, chosen by the int given to the
 * constructor: a button label for an onboarding pager, a card of support and legal rows ending in
 * a connection summary, and a version row. Each call casts its three arguments to a receiver
 * scope, a Composer and a flag word, runs the skip check, then emits UI through open and close
 * calls that must stay balanced. The second body builds five vector icons on first use and stores
 * them in static fields. It also remembers one click handler per row, keyed on the captured
 * Context, so recompositions reuse the icons and the handlers.
 */
package app.settings.ui;

import kotlin.Unit;

import F.N0_2;
import F.w0_2;

import androidx.compose.runtime.Composer;
import java.lang.Object;
import I.Z0_2;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier.Companion;
import androidx.compose.ui.Modifier;

import app.alwayson.VpnActions;

import android.content.Context;

import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import app.graphics.T_2;

import androidx.compose.ui.graphics.vector.ImageVector.Builder;
import androidx.compose.ui.graphics.vector.ImageVector;
import h0.y_2;

import r.J_2;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import r.r_2;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;

import kotlin.jvm.functions.Function2;
import s0.i_2;

import theme.AppColors;

import app.ui.AppScreens;

// Composable content lambdas chosen by classId: onboarding button label (0),
// support and legal settings card (1), version card (other).
public final class SettingsScreenContent implements Function3 {
    /**
     * Only 0 and 1 have their own branches. Every other value, negative ones included, falls
     * through to the version card.
     */
    public final int classId;
    /**
     * Its runtime type must match classId: a androidx.compose.foundation.pager.PagerState for 0, a Context for 1, a String otherwise. A
     * mismatch fails with ClassCastException on the first invoke.
     */
    public final Object captured;

    /**
     * Nothing is checked here, so a captured object of the wrong type is only found when invoke
     * runs.
     */
    public SettingsScreenContent(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Arguments are the receiver scope, the Composer and an int flag word, in that order. Each
     * branch returns kotlin.Unit.INSTANCE, including when it skips.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // This base modifier is read once per call and is the starting point for every modifier
        // chain built below.
        Companion modifier = androidx.compose.ui.Modifier.Companion;
        // This Unit value is returned from every branch.
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                RowScope SessionHandler = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Fails at once if the receiver scope is null, before the composer is touched.
                Intrinsics.checkNotNullParameter(SessionHandler, "$this$Button");
                // The body is skipped only when bit value 1 of the flags is clear, bit value 16 is
                // set, and the composer reports it can skip. For example, flags 16 give 16 & 17 =
                // 16, so the body may skip; flags 17 give 17 & 17 = 17, so the label is always
                // drawn.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The limit is one less than the page count. With 3 pages the limit is 2, so
                    // pages 0 and 1 show "Next" and page 2 shows "Get Started". With an empty list
                    // the limit is -1, so no page is below it and the label is always "Get
                    // Started".
                    String btnText = ((androidx.compose.foundation.pager.PagerState) this.captured).getCurrentPage() < OnboardingPages.pages.size() + (-1) ? "Next" : "Get Started";
                    N0_2.b(btnText, null, 0L, a.a_2.u(16), null, androidx.compose.ui.text.font.FontWeight.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                }
                return unit;
            case 1:
                ColumnScope Card = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Same null guard as the button branch, here for the card's column scope.
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                // This is the inverse of the skip test in the button branch. When the flags or the
                // composer rule out skipping, the card is drawn; otherwise the branch at the end
                // skips the group.
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    // The icon is built only while its static field is null. After the assignment
                    // below, later calls and other compositions reuse the same ImageVector and
                    // skip the path work.
                    ImageVector DeleteForever = M4.c_2.a_3;
                    if (DeleteForever == null) {
                        Builder builder = new Builder("Filled.DeleteForever");
                        int defaultFillType = y_2.a;
                        T_2 fill = new T_2(b0.u_2.b);
                        Z0_2 path = new Z0_2(1);
                        path.h(6.0f, 19.0f);
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.e(8.0f);
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.f(18.0f, 7.0f);
                        path.f(6.0f, 7.0f);
                        path.l(12.0f);
                        path.a();
                        path.h(8.46f, 11.88f);
                        path.g(1.41f, -1.41f);
                        path.f(12.0f, 12.59f);
                        path.g(2.12f, -2.12f);
                        path.g(1.41f, 1.41f);
                        path.f(13.41f, 14.0f);
                        path.g(2.12f, 2.12f);
                        path.g(-1.41f, 1.41f);
                        path.f(12.0f, 15.41f);
                        path.g(-2.12f, 2.12f);
                        path.g(-1.41f, -1.41f);
                        path.f(10.59f, 14.0f);
                        path.g(-2.13f, -2.12f);
                        path.a();
                        path.h(15.5f, 4.0f);
                        path.g(-1.0f, -1.0f);
                        path.e(-5.0f);
                        path.g(-1.0f, 1.0f);
                        path.f(5.0f, 4.0f);
                        path.l(2.0f);
                        path.e(14.0f);
                        path.f(19.0f, 4.0f);
                        path.a();
                        // The path commands collected in path.d and the fill are handed to the
                        // builder before build() produces the vector that is cached.
                        Builder.a(builder, path.d, fill);
                        DeleteForever = builder.build();
                        M4.c_2.a_3 = DeleteForever;
                    }
                    // Only the delete row gets this tint. The other four rows pass 0L in that
                    // argument and a different last argument.
                    long deleteTint = AppColors.destructive;
                    // Each remembered handler sits in its own replace group with a distinct
                    // constant key. This keeps its remembered slot matched to its row, so these
                    // keys should stay unique.
                    composer2.startReplaceGroup(527987147);
                    // The captured object is cast to Context once here and shared by all five
                    // handlers and their change checks.
                    Context context = (Context) this.captured;
                    boolean changed = composer2.changedInstance(context);
                    Object onDeleteClick = composer2.rememberedValue();
                    Object empty = I.l_2.a;
                    // A new VpnActions is made only when changedInstance sees a different Context,
                    // or when the slot still holds the value read just above, as it does on first
                    // composition. Otherwise the stored handler object is reused.
                    if (changed || onDeleteClick == empty) {
                        onDeleteClick = new VpnActions(context, 2);
                        composer2.updateRememberedValue(onDeleteClick);
                    }
                    composer2.endReplaceGroup();
                    // The row receives the cached icon, a fixed title and subtitle, the tint and
                    // the remembered handler cast to Function0.
                    AppScreens.SettingRow(DeleteForever, "Delete Account & Data", "Open the secure account deletion page", deleteTint, (Function0) onDeleteClick, composer2, 432, 0);
                    long dividerColor = AppColors.divider;
                    // The same call, with the dividerColor read once above, follows each of the
                    // five rows, so the card alternates row and divider.
                    w0_2.c(b_2.g(modifier, 16, 0.0f, 2), 0.0f, dividerColor, composer2, 6);
                    ImageVector HelpOutline = k0.d_2.b;
                    if (HelpOutline == null) {
                        Builder builder = new Builder("Filled.HelpOutline");
                        int defaultFillType = y_2.a;
                        T_2 fill = new T_2(b0.u_2.b);
                        Z0_2 path = new Z0_2(1);
                        path.h(11.0f, 18.0f);
                        path.e(2.0f);
                        path.l(-2.0f);
                        path.e(-2.0f);
                        path.l(2.0f);
                        path.a();
                        path.h(12.0f, 2.0f);
                        path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.j(4.48f, 10.0f, 10.0f, 10.0f);
                        path.j(10.0f, -4.48f, 10.0f, -10.0f);
                        path.i(17.52f, 2.0f, 12.0f, 2.0f);
                        path.a();
                        path.h(12.0f, 20.0f);
                        path.c(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        path.j(3.59f, -8.0f, 8.0f, -8.0f);
                        path.j(8.0f, 3.59f, 8.0f, 8.0f);
                        path.j(-3.59f, 8.0f, -8.0f, 8.0f);
                        path.a();
                        path.h(12.0f, 6.0f);
                        path.c(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        path.e(2.0f);
                        path.c(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        path.j(2.0f, 0.9f, 2.0f, 2.0f);
                        path.c(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f);
                        path.e(2.0f);
                        path.c(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f);
                        path.c(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        path.a();
                        Builder.a(builder, path.d, fill);
                        HelpOutline = builder.build();
                        k0.d_2.b = HelpOutline;
                    }
                    // Same remember pattern as the delete row, with selector 3 instead of 2.
                    composer2.startReplaceGroup(527999748);
                    boolean changed2 = composer2.changedInstance(context);
                    Object onSupportClick = composer2.rememberedValue();
                    if (changed2 || onSupportClick == empty) {
                        onSupportClick = new VpnActions(context, 3);
                        composer2.updateRememberedValue(onSupportClick);
                    }
                    composer2.endReplaceGroup();
                    AppScreens.SettingRow(HelpOutline, "Support Center", "Get help, FAQs, and contact options", 0L, (Function0) onSupportClick, composer2, 432, 8);
                    w0_2.c(b_2.g(modifier, 16, 0.0f, 2), 0.0f, dividerColor, composer2, 6);
                    ImageVector Email = a.a_2.g;
                    if (Email == null) {
                        Builder builder = new Builder("Filled.Email");
                        int defaultFillType = y_2.a;
                        T_2 fill = new T_2(b0.u_2.b);
                        Z0_2 path = new Z0_2(1);
                        path.h(20.0f, 4.0f);
                        path.f(4.0f, 4.0f);
                        path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.f(2.0f, 18.0f);
                        path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.e(16.0f);
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.f(22.0f, 6.0f);
                        path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        path.h(20.0f, 8.0f);
                        path.g(-8.0f, 5.0f);
                        path.g(-8.0f, -5.0f);
                        path.f(4.0f, 6.0f);
                        path.g(8.0f, 5.0f);
                        path.g(8.0f, -5.0f);
                        path.l(2.0f);
                        path.a();
                        Builder.a(builder, path.d, fill);
                        Email = builder.build();
                        a.a_2.g = Email;
                    }
                    // Selector 4 handler, again rebuilt only on a new Context or an empty slot.
                    composer2.startReplaceGroup(528011144);
                    boolean changed3 = composer2.changedInstance(context);
                    Object onEmailClick = composer2.rememberedValue();
                    if (changed3 || onEmailClick == empty) {
                        onEmailClick = new VpnActions(context, 4);
                        composer2.updateRememberedValue(onEmailClick);
                    }
                    composer2.endReplaceGroup();
                    AppScreens.SettingRow(Email, "Email Support", "support@exampleapp.example", 0L, (Function0) onEmailClick, composer2, 432, 8);
                    w0_2.c(b_2.g(modifier, 16, 0.0f, 2), 0.0f, dividerColor, composer2, 6);
                    ImageVector Security = k0.d_2.c;
                    if (Security == null) {
                        Builder builder = new Builder("Filled.Security");
                        int defaultFillType = y_2.a;
                        T_2 fill = new T_2(b0.u_2.b);
                        Z0_2 path = new Z0_2(1);
                        path.h(12.0f, 1.0f);
                        path.f(3.0f, 5.0f);
                        path.l(6.0f);
                        path.c(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        path.c(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        path.f(21.0f, 5.0f);
                        path.g(-9.0f, -4.0f);
                        path.a();
                        path.h(12.0f, 11.99f);
                        path.e(7.0f);
                        path.c(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
                        path.f(12.0f, 12.0f);
                        path.f(5.0f, 12.0f);
                        path.f(5.0f, 6.3f);
                        path.g(7.0f, -3.11f);
                        path.l(8.8f);
                        path.a();
                        Builder.a(builder, path.d, fill);
                        Security = builder.build();
                        k0.d_2.c = Security;
                    }
                    // Selector 5 handler for the policy row.
                    composer2.startReplaceGroup(528023595);
                    boolean changed4 = composer2.changedInstance(context);
                    Object onPrivacyClick = composer2.rememberedValue();
                    if (changed4 || onPrivacyClick == empty) {
                        onPrivacyClick = new VpnActions(context, 5);
                        composer2.updateRememberedValue(onPrivacyClick);
                    }
                    composer2.endReplaceGroup();
                    AppScreens.SettingRow(Security, "Privacy Policy", "Review how ExampleApp handles data", 0L, (Function0) onPrivacyClick, composer2, 432, 8);
                    w0_2.c(b_2.g(modifier, 16, 0.0f, 2), 0.0f, dividerColor, composer2, 6);
                    ImageVector Description = R3.a_2.a_3;
                    if (Description == null) {
                        Builder builder = new Builder("Filled.Description");
                        int defaultFillType = y_2.a;
                        T_2 fill = new T_2(b0.u_2.b);
                        Z0_2 path = new Z0_2(1);
                        path.h(14.0f, 2.0f);
                        path.f(6.0f, 2.0f);
                        path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.f(4.0f, 20.0f);
                        path.c(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        path.f(18.0f, 22.0f);
                        path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.f(20.0f, 8.0f);
                        path.g(-6.0f, -6.0f);
                        path.a();
                        path.h(16.0f, 18.0f);
                        path.f(8.0f, 18.0f);
                        path.l(-2.0f);
                        path.e(8.0f);
                        path.l(2.0f);
                        path.a();
                        path.h(16.0f, 14.0f);
                        path.f(8.0f, 14.0f);
                        path.l(-2.0f);
                        path.e(8.0f);
                        path.l(2.0f);
                        path.a();
                        path.h(13.0f, 9.0f);
                        path.f(13.0f, 3.5f);
                        path.f(18.5f, 9.0f);
                        path.f(13.0f, 9.0f);
                        path.a();
                        Builder.a(builder, path.d, fill);
                        Description = builder.build();
                        R3.a_2.a_3 = Description;
                    }
                    // Selector 6 handler for the terms row. It is the last remembered value before
                    // the layout nodes start.
                    composer2.startReplaceGroup(528036514);
                    boolean changed5 = composer2.changedInstance(context);
                    Object onTermsClick = composer2.rememberedValue();
                    if (changed5 || onTermsClick == empty) {
                        onTermsClick = new VpnActions(context, 6);
                        composer2.updateRememberedValue(onTermsClick);
                    }
                    composer2.endReplaceGroup();
                    AppScreens.SettingRow(Description, "Terms of Service", "Review service terms and subscription rules", 0L, (Function0) onTermsClick, composer2, 432, 8);
                    w0_2.c(b_2.g(modifier, 16, 0.0f, 2), 0.0f, dividerColor, composer2, 6);
                    // The summary row is built by hand instead of through a helper, so its node
                    // setup below is written out step by step.
                    Modifier rowModifier = b_2.e(c_2.b(modifier, 1.0f), 16);
                    // The row's measure policy is computed before the node opens, using the two
                    // arrangement and alignment values shown and the composer.
                    RowMeasurePolicy rowMeasurePolicy = J_2.a(r.k_2.g, U.b_2.n, composer2, 54);
                    // The key hash, composition locals and materialized modifier are all read
                    // before startReusableNode, because they describe this node's position and
                    // must be taken outside it.
                    int rowKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap required = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = U.a_2.d(composer2, rowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor = i_2.b;
                    // On first composition the node is created from the constructor. On
                    // recomposition useNode takes the existing node, so the setters that follow
                    // only change what differs.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // Setters are applied in the order measure policy, locals, key hash, modifier.
                    // The modifier comes last, after everything it may depend on.
                    I.d_2.R(composer2, i_2.e, rowMeasurePolicy);
                    I.d_2.R(composer2, i_2.d, required);
                    Function2 setKeyHash = i_2.f;
                    // The key-hash setter runs only while inserting, or when the remembered value
                    // differs from the current compound key hash. Unchanged recompositions skip
                    // it.
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        B.j_2.s(rowKeyHash, composer2, rowKeyHash, setKeyHash);
                    }
                    I.d_2.R(composer2, i_2.c, materialized);
                    // A column node is nested inside the row, using the same constructor and
                    // setter sequence with its own policy and the plain modifier.
                    ColumnMeasurePolicy columnMeasurePolicy = r_2.a(r.k_2.c, U.b_2.o, composer2, 0);
                    int columnKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap required2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = U.a_2.d(composer2, modifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    I.d_2.R(composer2, i_2.e, columnMeasurePolicy);
                    I.d_2.R(composer2, i_2.d, required2);
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        B.j_2.s(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    I.d_2.R(composer2, i_2.c, materialized2);
                    // Two stacked texts fill the column: a protocol name in one colour at size 16,
                    // then a description at size 12 in the secondary text colour.
                    N0_2.b("OpenVPN UDP", null, b0.u_2.c, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
                    N0_2.b("Fast, recommended for most users", null, AppColors.secondaryText, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3078, 0, 131058);
                    // The first endNode closes the column and the second closes the row, mirroring
                    // the two startReusableNode calls. Dropping or reordering either call would
                    // unbalance the composer.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    // This is reached only when the skip test passes. The whole card content,
                    // including its cached handlers, is left as last composed.
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                ColumnScope Card2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                // Null guard for the version card's column scope.
                Intrinsics.checkNotNullParameter(Card2, "$this$Card");
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    // An empty replace group is opened and closed with nothing inside. It still
                    // takes a group position, so removing it would shift what follows.
                    composer3.startReplaceGroup(528502753);
                    composer3.endReplaceGroup();
                    // The version row uses full width with the same 16 spacing argument as the
                    // summary row, but a different vertical alignment value.
                    Modifier versionRowModifier = b_2.e(c_2.b(modifier, 1.0f), 16);
                    RowMeasurePolicy rowMeasurePolicy2 = J_2.a(r.k_2.g, U.b_2.m, composer3, 6);
                    int keyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap required3 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized3 = U.a_2.d(composer3, versionRowModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor2 = i_2.b;
                    // The node is created when inserting and reused otherwise, as in the summary
                    // row. It receives the same four setters in the same order.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    I.d_2.R(composer3, i_2.e, rowMeasurePolicy2);
                    I.d_2.R(composer3, i_2.d, required3);
                    Function2 setKeyHash2 = i_2.f;
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        B.j_2.s(keyHash, composer3, keyHash, setKeyHash2);
                    }
                    I.d_2.R(composer3, i_2.c, materialized3);
                    // The fixed label is drawn first and the captured string second, both at size
                    // 16. The second takes the secondary text colour.
                    N0_2.b("Version", null, b0.u_2.c, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3462, 0, 131058);
                    // Here the captured object is cast to String, so a non-String captured value
                    // fails at this point during composition.
                    N0_2.b((String) this.captured, null, AppColors.secondaryText, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    // A single endNode closes the version row, matching its one startReusableNode.
                    composer3.endNode();
                } else {
                    // Skipping leaves the row node and its texts exactly as previously composed.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
