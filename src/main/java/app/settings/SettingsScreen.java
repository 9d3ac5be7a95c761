/*
 * Renders the content of the settings card as a Compose lambda taking the card's ColumnScope
 * receiver, the Composer and the change flags. Each of the six rows repeats the same steps: take a
 * vector icon from a static cache or build it once, pass its R.string texts, remember a click
 * action keyed on what that action captures, call UiHelpers.SettingsActionRow, then emit a
 * divider. Five rows remember a SettingsLinkAction holding only the Context, while the last
 * remembers a CoroutineLaunchAction that captures all seven fields. After the rows, a layout node
 * is emitted by hand around the version label and versionName.
 */
package app.settings;

import android.content.Context;

import app.theme.ColorTokens;

import com.alsazo.app.R;

import androidx.compose.ui.graphics.SolidColor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import i0.d2_2;
import i0.t2;

import androidx.compose.ui.graphics.vector.ImageVector;
import k1.h0_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import java.lang.Object;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import t.x0_2;

import ui.UiHelpers;

import androidx.compose.ui.platform.ClipboardManager;

/**
 * Body of the settings card. It receives the card receiver, an androidx.compose.runtime.Composer and an int of flags. It
 * emits six action rows with dividers between them, then a column holding the version label and
 * versionName. The fields hold the values that the diagnostics-copy action captures.
 */
public final class SettingsScreen implements Function3 {
    /**
     * Shared by all six row actions; every remember block compares it by identity with
     * changedInstance, so a new Context instance rebuilds each action.
     */
    public final Context $context;
    /**
     * Handed only to the diagnostics-copy action, and compared by identity before that action is
     * reused.
     */
    public final kotlinx.coroutines.CoroutineScope $diagnosticsScope;
    /**
     * A ClipboardManager, passed only into the CoroutineLaunchAction of the last row.
     */
    public final ClipboardManager $viewModel;
    /**
     * Shown as the second text of the version column and also captured by the copy action; changed
     * compares it by equality, so an equal but distinct String keeps the remembered action.
     */
    public final String $versionName;
    /**
     * This and the two MutableState fields below are passed, unread, to the copy action and
     * compared with changed when deciding whether to rebuild it.
     */
    public final State $vpnState$delegate;
    public final MutableState $vpnViewModel$delegate;
    public final MutableState $viewModel$delegate;

    /**
     * Only stores the seven captures; nothing is read until invoke runs during composition.
     */
    public SettingsScreen(Context context, kotlinx.coroutines.CoroutineScope diagnosticsScope, ClipboardManager viewModel, String versionName, State vpnStateDelegate, MutableState vpnViewModelDelegate, MutableState viewModelDelegate) {
        this.$context = context;
        this.$diagnosticsScope = diagnosticsScope;
        this.$viewModel = viewModel;
        this.$versionName = versionName;
        this.$vpnState$delegate = vpnStateDelegate;
        this.$vpnViewModel$delegate = vpnViewModelDelegate;
        this.$viewModel$delegate = viewModelDelegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver is cast but not used again after the null check, since every child is
        // emitted through the Composer.
        final androidx.compose.foundation.layout.ColumnScope CuratedSection = (androidx.compose.foundation.layout.ColumnScope) obj;
        final androidx.compose.runtime.Composer innerBoxScope = (androidx.compose.runtime.Composer) obj2;
        // Change flags supplied by the caller; they decide only whether the body may be skipped.
        int intValue = ((Number) obj3).intValue();
        // A null receiver throws here, reporting the parameter name $this$Card.
        Intrinsics.checkNotNullParameter(CuratedSection, "$this$Card");
        // The mask 17 keeps two bits: flags of 16 with a skipping composer jump to the group end
        // and emit nothing, while 17 or 0 always run the body, so changes to the fields are only
        // seen when the body runs.
        if ((intValue & 17) == 16 && innerBoxScope.getSkipping()) {
            innerBoxScope.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            // Each icon is built once and kept in its static cache.
            ImageVector deleteForeverIcon = c7.a_2.g;
            // Only the first call builds the vector and writes it back to the static field; later
            // compositions reuse the stored ImageVector.
            if (deleteForeverIcon == null) {
                // Each moveTo below starts a new sub-path and each close ends it, giving three
                // sub-paths that are added as one path with a single fill.
                androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder = app.home.VectorIcons.builder("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int i = h0_2.a;
                SolidColor solidColor = app.home.VectorIcons.fill(e1.v_2.b);
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
                pathBuilder.moveTo(6.0f, 19.0f);
                pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.horizontalLineToRelative(8.0f);
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.lineTo(18.0f, 7.0f);
                pathBuilder.lineTo(6.0f, 7.0f);
                pathBuilder.verticalLineToRelative(12.0f);
                pathBuilder.close();
                pathBuilder.moveTo(8.46f, 11.88f);
                pathBuilder.lineToRelative(1.41f, -1.41f);
                pathBuilder.lineTo(12.0f, 12.59f);
                pathBuilder.lineToRelative(2.12f, -2.12f);
                pathBuilder.lineToRelative(1.41f, 1.41f);
                pathBuilder.lineTo(13.41f, 14.0f);
                pathBuilder.lineToRelative(2.12f, 2.12f);
                pathBuilder.lineToRelative(-1.41f, 1.41f);
                pathBuilder.lineTo(12.0f, 15.41f);
                pathBuilder.lineToRelative(-2.12f, 2.12f);
                pathBuilder.lineToRelative(-1.41f, -1.41f);
                pathBuilder.lineTo(10.59f, 14.0f);
                pathBuilder.lineToRelative(-2.13f, -2.12f);
                pathBuilder.close();
                pathBuilder.moveTo(15.5f, 4.0f);
                pathBuilder.lineToRelative(-1.0f, -1.0f);
                pathBuilder.horizontalLineToRelative(-5.0f);
                pathBuilder.lineToRelative(-1.0f, 1.0f);
                pathBuilder.lineTo(5.0f, 4.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.horizontalLineToRelative(14.0f);
                pathBuilder.lineTo(19.0f, 4.0f);
                pathBuilder.close();
                app.home.VectorIcons.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                ImageVector imageVectorBuild = imageVectorBuilder.build();
                c7.a_2.g = imageVectorBuild;
                deleteForeverIcon = imageVectorBuild;
            }
            // The delete row's texts come from R.string.delete_account and
            // R.string.delete_account_desc.
            String strStringResource = nb.d_2.I(R.string.delete_account, innerBoxScope);
            String strStringResource2 = nb.d_2.I(R.string.delete_account_desc, innerBoxScope);
            // Only this row passes a colour token in the fourth position; every other row passes
            // 0L there.
            long j = ColorTokens.dangerColor;
            // Each remember block sits in its own replace group with a fixed key, so its slot
            // stays matched to this row across recompositions.
            innerBoxScope.startReplaceGroup(528849515);
            Context context = this.$context;
            boolean zChanged = innerBoxScope.changedInstance(context);
            Object objRememberedValue = innerBoxScope.rememberedValue();
            Object obj4 = l0.l_2.a;
            // A new action is created only when the Context instance changed or the remembered
            // value is the same object as l0.l_2.a; otherwise the stored Function0 is reused, so
            // the row receives an identical lambda on recomposition.
            if (zChanged || objRememberedValue == obj4) {
                // The link rows differ only in this int, which runs 4 through 8 in row order, all
                // with the same Context.
                objRememberedValue = new SettingsLinkAction(context, 4);
                innerBoxScope.updateRememberedValue(objRememberedValue);
            }
            innerBoxScope.endReplaceGroup();
            // The remembered value is cast to Function0 as the row's click action; the last two
            // ints here are 0 and 0, while the four other link rows end with 8.
            UiHelpers.SettingsActionRow(deleteForeverIcon, strStringResource, strStringResource2, j, (Function0) objRememberedValue, innerBoxScope, 0, 0);
            long j2 = ColorTokens.dividerColor;
            // The same call, with the same modifier arguments and dividerColor, follows every row,
            // including the sixth just before the version column.
            d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, j2, innerBoxScope, 6);
            // Same build-once cache as the first icon, under a different static field.
            ImageVector helpIcon = he.l_2.c;
            if (helpIcon == null) {
                // Four sub-paths; the reflective curve commands mirror the previous curve's second
                // control point, so each depends on the command just before it and cannot be
                // reordered.
                androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder2 = app.home.VectorIcons.builder("Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int i2 = h0_2.a;
                SolidColor solidColor2 = app.home.VectorIcons.fill(e1.v_2.b);
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder2 = new androidx.compose.ui.graphics.vector.PathBuilder();
                pathBuilder2.moveTo(11.0f, 18.0f);
                pathBuilder2.horizontalLineToRelative(2.0f);
                pathBuilder2.verticalLineToRelative(-2.0f);
                pathBuilder2.horizontalLineToRelative(-2.0f);
                pathBuilder2.verticalLineToRelative(2.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(12.0f, 2.0f);
                pathBuilder2.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder2.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder2.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder2.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(12.0f, 20.0f);
                pathBuilder2.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                pathBuilder2.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                pathBuilder2.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                pathBuilder2.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                pathBuilder2.close();
                pathBuilder2.moveTo(12.0f, 6.0f);
                pathBuilder2.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                pathBuilder2.horizontalLineToRelative(2.0f);
                pathBuilder2.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                pathBuilder2.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                pathBuilder2.curveToRelative(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f);
                pathBuilder2.horizontalLineToRelative(2.0f);
                pathBuilder2.curveToRelative(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f);
                pathBuilder2.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                pathBuilder2.close();
                app.home.VectorIcons.addPath(imageVectorBuilder2, pathBuilder2.getNodes(), solidColor2);
                ImageVector imageVectorBuild2 = imageVectorBuilder2.build();
                he.l_2.c = imageVectorBuild2;
                helpIcon = imageVectorBuild2;
            }
            // Texts for this row come from R.string.support_center and its description entry.
            String strStringResource3 = nb.d_2.I(R.string.support_center, innerBoxScope);
            String strStringResource4 = nb.d_2.I(R.string.support_center_desc, innerBoxScope);
            innerBoxScope.startReplaceGroup(528863076);
            boolean zChanged2 = innerBoxScope.changedInstance(context);
            Object objRememberedValue2 = innerBoxScope.rememberedValue();
            if (zChanged2 || objRememberedValue2 == obj4) {
                // Same remember rule as above: rebuilt only on a new Context instance or when
                // nothing was stored yet.
                objRememberedValue2 = new SettingsLinkAction(context, 5);
                innerBoxScope.updateRememberedValue(objRememberedValue2);
            }
            innerBoxScope.endReplaceGroup();
            UiHelpers.SettingsActionRow(helpIcon, strStringResource3, strStringResource4, 0L, (Function0) objRememberedValue2, innerBoxScope, 0, 8);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, j2, innerBoxScope, 6);
            // Third cached icon, built once into he.d_2.c_3 with two sub-paths.
            ImageVector emailIcon = he.d_2.c_3;
            if (emailIcon == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder3 = app.home.VectorIcons.builder("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int i3 = h0_2.a;
                SolidColor solidColor3 = app.home.VectorIcons.fill(e1.v_2.b);
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder3 = new androidx.compose.ui.graphics.vector.PathBuilder();
                pathBuilder3.moveTo(20.0f, 4.0f);
                pathBuilder3.lineTo(4.0f, 4.0f);
                pathBuilder3.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                pathBuilder3.lineTo(2.0f, 18.0f);
                pathBuilder3.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder3.horizontalLineToRelative(16.0f);
                pathBuilder3.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder3.lineTo(22.0f, 6.0f);
                pathBuilder3.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder3.close();
                pathBuilder3.moveTo(20.0f, 8.0f);
                pathBuilder3.lineToRelative(-8.0f, 5.0f);
                pathBuilder3.lineToRelative(-8.0f, -5.0f);
                pathBuilder3.lineTo(4.0f, 6.0f);
                pathBuilder3.lineToRelative(8.0f, 5.0f);
                pathBuilder3.lineToRelative(8.0f, -5.0f);
                pathBuilder3.verticalLineToRelative(2.0f);
                pathBuilder3.close();
                app.home.VectorIcons.addPath(imageVectorBuilder3, pathBuilder3.getNodes(), solidColor3);
                ImageVector imageVectorBuild3 = imageVectorBuilder3.build();
                he.d_2.c_3 = imageVectorBuild3;
                emailIcon = imageVectorBuild3;
            }
            // Only a title comes from a string resource here; the description is the fixed literal
            // passed to the row below.
            String strStringResource5 = nb.d_2.I(R.string.email_support, innerBoxScope);
            innerBoxScope.startReplaceGroup(528875208);
            boolean zChanged3 = innerBoxScope.changedInstance(context);
            Object objRememberedValue3 = innerBoxScope.rememberedValue();
            if (zChanged3 || objRememberedValue3 == obj4) {
                objRememberedValue3 = new SettingsLinkAction(context, 6);
                innerBoxScope.updateRememberedValue(objRememberedValue3);
            }
            innerBoxScope.endReplaceGroup();
            // This row alone passes 384 as the first of the trailing ints.
            UiHelpers.SettingsActionRow(emailIcon, strStringResource5, "support@company.example", 0L, (Function0) objRememberedValue3, innerBoxScope, 384, 8);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, j2, innerBoxScope, 6);
            // Unlike the other five rows, this icon comes from a method call rather than an inline
            // null check on a static field.
            ImageVector securityIcon = c7.a_2.y();
            String strStringResource6 = nb.d_2.I(R.string.privacy_policy, innerBoxScope);
            String strStringResource7 = nb.d_2.I(R.string.privacy_policy_desc, innerBoxScope);
            innerBoxScope.startReplaceGroup(528888587);
            boolean zChanged4 = innerBoxScope.changedInstance(context);
            Object objRememberedValue4 = innerBoxScope.rememberedValue();
            if (zChanged4 || objRememberedValue4 == obj4) {
                // The privacy row uses 7, placing it between the email row's 6 and the terms row's
                // 8.
                objRememberedValue4 = new SettingsLinkAction(context, 7);
                innerBoxScope.updateRememberedValue(objRememberedValue4);
            }
            innerBoxScope.endReplaceGroup();
            UiHelpers.SettingsActionRow(securityIcon, strStringResource6, strStringResource7, 0L, (Function0) objRememberedValue4, innerBoxScope, 0, 8);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, j2, innerBoxScope, 6);
            // Built once with four closed sub-paths and stored in e7.f_2.d.
            ImageVector descriptionIcon = e7.f_2.d;
            if (descriptionIcon == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder4 = app.home.VectorIcons.builder("Filled.Description", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int i4 = h0_2.a;
                SolidColor solidColor4 = app.home.VectorIcons.fill(e1.v_2.b);
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder4 = new androidx.compose.ui.graphics.vector.PathBuilder();
                pathBuilder4.moveTo(14.0f, 2.0f);
                pathBuilder4.lineTo(6.0f, 2.0f);
                pathBuilder4.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                pathBuilder4.lineTo(4.0f, 20.0f);
                pathBuilder4.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                pathBuilder4.lineTo(18.0f, 22.0f);
                pathBuilder4.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder4.lineTo(20.0f, 8.0f);
                pathBuilder4.lineToRelative(-6.0f, -6.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(16.0f, 18.0f);
                pathBuilder4.lineTo(8.0f, 18.0f);
                pathBuilder4.verticalLineToRelative(-2.0f);
                pathBuilder4.horizontalLineToRelative(8.0f);
                pathBuilder4.verticalLineToRelative(2.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(16.0f, 14.0f);
                pathBuilder4.lineTo(8.0f, 14.0f);
                pathBuilder4.verticalLineToRelative(-2.0f);
                pathBuilder4.horizontalLineToRelative(8.0f);
                pathBuilder4.verticalLineToRelative(2.0f);
                pathBuilder4.close();
                pathBuilder4.moveTo(13.0f, 9.0f);
                pathBuilder4.lineTo(13.0f, 3.5f);
                pathBuilder4.lineTo(18.5f, 9.0f);
                pathBuilder4.lineTo(13.0f, 9.0f);
                pathBuilder4.close();
                app.home.VectorIcons.addPath(imageVectorBuilder4, pathBuilder4.getNodes(), solidColor4);
                ImageVector imageVectorBuild4 = imageVectorBuilder4.build();
                e7.f_2.d = imageVectorBuild4;
                descriptionIcon = imageVectorBuild4;
            }
            // Texts for the terms row come from R.string.terms_service and its description entry.
            String strStringResource8 = nb.d_2.I(R.string.terms_service, innerBoxScope);
            String strStringResource9 = nb.d_2.I(R.string.terms_service_desc, innerBoxScope);
            innerBoxScope.startReplaceGroup(528902082);
            boolean zChanged5 = innerBoxScope.changedInstance(context);
            Object objRememberedValue5 = innerBoxScope.rememberedValue();
            if (zChanged5 || objRememberedValue5 == obj4) {
                objRememberedValue5 = new SettingsLinkAction(context, 8);
                innerBoxScope.updateRememberedValue(objRememberedValue5);
            }
            innerBoxScope.endReplaceGroup();
            UiHelpers.SettingsActionRow(descriptionIcon, strStringResource8, strStringResource9, 0L, (Function0) objRememberedValue5, innerBoxScope, 0, 8);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, j2, innerBoxScope, 6);
            // Last cached icon, three closed sub-paths stored in a.a_2.t_3.
            ImageVector contentCopyIcon = a.a_2.t_3;
            if (contentCopyIcon == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder5 = app.home.VectorIcons.builder("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int i5 = h0_2.a;
                SolidColor solidColor5 = app.home.VectorIcons.fill(e1.v_2.b);
                androidx.compose.ui.graphics.vector.PathBuilder pathBuilder5 = new androidx.compose.ui.graphics.vector.PathBuilder();
                pathBuilder5.moveTo(16.0f, 1.0f);
                pathBuilder5.lineTo(4.0f, 1.0f);
                pathBuilder5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder5.verticalLineToRelative(14.0f);
                pathBuilder5.horizontalLineToRelative(2.0f);
                pathBuilder5.lineTo(4.0f, 3.0f);
                pathBuilder5.horizontalLineToRelative(12.0f);
                pathBuilder5.lineTo(16.0f, 1.0f);
                pathBuilder5.close();
                pathBuilder5.moveTo(19.0f, 5.0f);
                pathBuilder5.lineTo(8.0f, 5.0f);
                pathBuilder5.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder5.verticalLineToRelative(14.0f);
                pathBuilder5.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder5.horizontalLineToRelative(11.0f);
                pathBuilder5.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder5.lineTo(21.0f, 7.0f);
                pathBuilder5.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder5.close();
                pathBuilder5.moveTo(19.0f, 21.0f);
                pathBuilder5.lineTo(8.0f, 21.0f);
                pathBuilder5.lineTo(8.0f, 7.0f);
                pathBuilder5.horizontalLineToRelative(11.0f);
                pathBuilder5.verticalLineToRelative(14.0f);
                pathBuilder5.close();
                app.home.VectorIcons.addPath(imageVectorBuilder5, pathBuilder5.getNodes(), solidColor5);
                ImageVector imageVectorBuild5 = imageVectorBuilder5.build();
                a.a_2.t_3 = imageVectorBuild5;
                contentCopyIcon = imageVectorBuild5;
            }
            String strStringResource10 = nb.d_2.I(R.string.copy_support_diagnostics, innerBoxScope);
            String strStringResource11 = nb.d_2.I(R.string.copy_support_diagnostics_desc, innerBoxScope);
            // This replace group has its own fixed key so its slot never mixes with the link rows'
            // groups.
            innerBoxScope.startReplaceGroup(528917317);
            kotlinx.coroutines.CoroutineScope diagnosticsScope = this.$diagnosticsScope;
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass, so each of the seven keys is compared and recorded even when an earlier one
            // already changed; a change in any one of them rebuilds the action.
            boolean zChanged6 = innerBoxScope.changedInstance(diagnosticsScope) | innerBoxScope.changedInstance(this.$viewModel) | innerBoxScope.changed(this.$versionName) | innerBoxScope.changed(this.$vpnState$delegate) | innerBoxScope.changed(this.$vpnViewModel$delegate) | innerBoxScope.changed(this.$viewModel$delegate) | innerBoxScope.changedInstance(context);
            Object objRememberedValue6 = innerBoxScope.rememberedValue();
            if (zChanged6 || objRememberedValue6 == obj4) {
                // The argument order differs from this class's constructor: the Context comes
                // fourth, after versionName and before the three state holders.
                objRememberedValue6 = new CoroutineLaunchAction(diagnosticsScope, this.$viewModel, this.$versionName, this.$context, this.$vpnState$delegate, this.$vpnViewModel$delegate, this.$viewModel$delegate);
                innerBoxScope.updateRememberedValue(objRememberedValue6);
            }
            innerBoxScope.endReplaceGroup();
            // The copy row passes 0L and ends with 8, like the four plain link rows.
            UiHelpers.SettingsActionRow(contentCopyIcon, strStringResource10, strStringResource11, 0L, (Function0) objRememberedValue6, innerBoxScope, 0, 8);
            d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16.0f, 0.0f, 2), 0.0f, j2, innerBoxScope, 6);
            // The modifier for the version node, built from Modifier.Companion with 1.0f and then
            // 16.0f.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.Modifier.Companion, 1.0f), 16.0f);
            androidx.compose.foundation.layout.RowMeasurePolicy measurePolicy = x0_2.b(t.i_2.f, x0.b_2.C, innerBoxScope, 6);
            // The compound key hash and the current composition-local map are read before the node
            // starts, so both describe this position in the tree.
            int iHashCode = innerBoxScope.getCompoundKeyHash();
            CompositionLocalMap density = innerBoxScope.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierMaterialize = x0.a_2.c(innerBoxScope, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 function0 = w1.j_2.b;
            // From here to endNode the steps must stay in order: startReusableNode is paired with
            // the single endNode call after the two texts, and children emitted in between belong
            // to this node.
            innerBoxScope.startReusableNode();
            // A node is created through the Function0 passed to createNode only while inserting;
            // on recomposition the existing node is reused.
            if (innerBoxScope.getInserting()) {
                innerBoxScope.createNode(function0);
            } else {
                innerBoxScope.useNode();
            }
            // The measure policy, the composition-local map and, after the key hash, the
            // materialized modifier are each passed with a w1.j_2 key to l0.d_2.R.
            l0.d_2.R(w1.j_2.f, measurePolicy, innerBoxScope);
            l0.d_2.R(w1.j_2.e, density, innerBoxScope);
            kotlin.jvm.functions.Function2 function2 = w1.j_2.g;
            // The key hash is only passed on when inserting or when the remembered value differs
            // from it, so an unchanged position skips that call.
            if (innerBoxScope.getInserting() || !Intrinsics.areEqual(innerBoxScope.rememberedValue(), iHashCode)) {
                l0.m_2.n(iHashCode, innerBoxScope, iHashCode, function2);
            }
            l0.d_2.R(w1.j_2.d, modifierMaterialize, innerBoxScope);
            // The first text is the R.string.version label with e1.v_2.c and o1.c_2.t(16).
            t2.b(nb.d_2.I(R.string.version, innerBoxScope), null, e1.v_2.c, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, innerBoxScope, 3456, 0, 131058);
            long j3 = ColorTokens.versionColor;
            long jSp = o1.c_2.t(16);
            // The second text shows versionName in versionColor at the same o1.c_2.t(16) value.
            t2.b(this.$versionName, null, j3, jSp, null, 0L, null, 0L, 0, false, 0, 0, null, innerBoxScope, 3072, 0, 131058);
            // Closes the node opened by startReusableNode; the lambda then returns Unit, as in the
            // skip branch.
            innerBoxScope.endNode();
            return Unit.INSTANCE;
        }
    }
}
