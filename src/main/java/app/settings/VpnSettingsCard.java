/*
 * Builds the body of a Jetpack Compose settings card by driving the Composer directly. invoke()
 * receives the card's ColumnScope, the Composer and a changed-flags int. It emits three sections,
 * each separated by a d2_2.d call drawn in AppColors.divider. The first is an auto-reconnect row
 * wired to VpnViewModel.setAutoReconnect. The second is an always-on block whose callback is
 * SettingsLinkAction kind 2. The third is a battery block whose texts and colors follow the
 * battery state, with callbacks BatteryOptimizationAction and SettingsLinkAction kind 3. Each
 * callback is cached through rememberedValue and rebuilt only when its inputs change.
 */
package app.settings;


import app.coroutine.y1;

import android.content.Context;

import com.alsazo.app.R;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import i0.d2_2;
import i0.t2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import java.lang.Object;
import androidx.compose.runtime.MutableState;

import theme.AppColors;

import ui.UiHelpers;

import kotlin.Unit;

import t.x0_2;
import androidx.compose.foundation.layout.RowScope;

public final class VpnSettingsCard implements Function3 {
    public final Context $context;
    /**
     * A Boolean state. True selects battery_exempt_desc, status_unrestricted_label and the accent
     * color below. False selects battery_restrict_desc, status_optimized_label and
     * AppColors.optimizedStatus.
     */
    public final MutableState $ignoringBatteryOptimizations$delegate;
    /**
     * Holds a SettingsUiState. Only its autoReconnect flag is read in this class.
     */
    public final State $uiState$delegate;
    public final VpnViewModel $viewModel;

    public VpnSettingsCard(VpnViewModel viewModel, State $uiState$delegate, Context context, MutableState $ignoringBatteryOptimizations$delegate) {
        this.$viewModel = viewModel;
        this.$uiState$delegate = $uiState$delegate;
        this.$context = context;
        this.$ignoringBatteryOptimizations$delegate = $ignoringBatteryOptimizations$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        // obj3 is the Compose changed-flags int for this lambda. Only bits 0 and 4 are tested
        // below.
        int intValue = ((Number) obj3).intValue();
        // Rejects a null scope with the Kotlin null-check exception before any node is emitted.
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // If bit 0 is clear and bit 4 is set (intValue & 17 == 16) and composer.getSkipping() is true,
        // nothing in the card is emitted. Any other combination rebuilds the whole body.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Auto-reconnect row: title and description with a switch on the right
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            // The always-on and battery sections rebuild this same chain, c_2.b with 1.0f then
            // b_2.f with padding 16, starting again from Modifier.Companion.
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f);
            float padding = 16;
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.b_2.f(fullWidth, padding);
            androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = x0_2.b(t.i_2.f, x0.b_2.D, composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = x0.a_2.c(composer, rowModifier);
            // One node factory serves all five nodes opened in this method. Each startReusableNode
            // below is paired with exactly one endNode.
            kotlin.jvm.functions.Function0 nodeFactory = w1.j_2.b;
            composer.startReusableNode();
            // On first composition a new node is created. On recomposition the existing node is
            // reused, and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = w1.j_2.f;
            // Every node gets its setters in the same order: measure policy, composition locals,
            // compound key hash, then the materialized modifier.
            l0.d_2.R(setPolicy, rowPolicy, composer);
            kotlin.jvm.functions.Function2 setLocals = w1.j_2.e;
            l0.d_2.R(setLocals, rowLocals, composer);
            kotlin.jvm.functions.Function2 setHash = w1.j_2.g;
            // The hash is written only when inserting or when the remembered value differs. On
            // first composition getInserting() is true, so rowHash is written. Later, if the slot
            // already equals rowHash, the write is skipped.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowHash))) {
                l0.m_2.n(rowHash, composer, rowHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = w1.j_2.d;
            l0.d_2.R(setModifier, rowMaterialized, composer);
            // Weight 1 with fill true gives the text column the row's leftover width. The next row
            // child then keeps its own width.
            androidx.compose.ui.Modifier weightModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true);
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = t.i_2.c;
            androidx.compose.ui.Alignment.Horizontal columnAlignment = x0.b_2.E;
            // This arrangement and alignment are reused for all three column nodes in the card.
            androidx.compose.foundation.layout.ColumnMeasurePolicy columnPolicy = t.q_2.a(columnArrangement, columnAlignment, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = x0.a_2.c(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setPolicy, columnPolicy, composer);
            l0.d_2.R(setLocals, columnLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnHash))) {
                l0.m_2.n(columnHash, composer, columnHash, setHash);
            }
            l0.d_2.R(setModifier, columnMaterialized, composer);
            String autoReconnectTitle = nb.d_2.I(R.string.auto_reconnect, composer);
            long titleColor = e1.v_2.c;
            t2.b(autoReconnectTitle, null, titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            String autoReconnectDesc = nb.d_2.I(R.string.auto_reconnect_desc, composer);
            long secondaryColor = AppColors.secondaryText;
            t2.b(autoReconnectDesc, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Closes only the text column. The row stays open, so the a_2.a call below is placed
            // beside the column inside the same row.
            composer.endNode();
            // Reading getValue on the State records this composition as a reader, so a change to
            // autoReconnect recomposes the card.
            boolean autoReconnect = ((SettingsUiState) this.$uiState$delegate.getValue()).autoReconnect;
            // Each cached callback sits in its own replace group with a fixed key. This keeps its
            // remembered slot aligned across recompositions.
            composer.startReplaceGroup(-797401347);
            VpnViewModel serviceRefreshController = this.$viewModel;
            boolean viewModelChanged = composer.changedInstance(serviceRefreshController);
            Object setter = composer.rememberedValue();
            Object empty = l0.l_2.a;
            // The reference is rebuilt when a different ViewModel instance arrives, or when the
            // remembered slot equals l0.l_2.a.
            if (viewModelChanged || setter == empty) {
                // The ViewModel is passed as receiver, with the name and JVM signature of
                // setAutoReconnect(boolean). The result is cast below to FunctionReferenceImpl and
                // then to Function1.
                y1 reference = new y1(1, serviceRefreshController, VpnViewModel.class, "setAutoReconnect", "setAutoReconnect(Z)V", 0, 0, 9);
                composer.updateRememberedValue(reference);
                setter = reference;
            }
            kotlin.jvm.internal.FunctionReferenceImpl function = (kotlin.jvm.internal.FunctionReferenceImpl) setter;
            composer.endReplaceGroup();
            Function1 onCheckedChange = (Function1) function;
            long accentColor = AppColors.accent;
            // The checked value is autoReconnect. The colors passed are titleColor, accent,
            // secondaryColor and AppColors.uncheckedTrack.
            androidx.compose.material3.a_2.a(autoReconnect, onCheckedChange, null, false, d2_2.j(titleColor, accentColor, secondaryColor, AppColors.uncheckedTrack, composer), composer, 0);
            // Closes the auto-reconnect row, so the divider that follows is placed directly in the
            // card's column.
            composer.endNode();
            long dividerColor = AppColors.divider;
            d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, padding, 0.0f, 2), 0.0f, dividerColor, composer, 6);

            // Always-on VPN section with a button to the system VPN settings
            androidx.compose.ui.Modifier alwaysOnModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), padding);
            androidx.compose.foundation.layout.ColumnMeasurePolicy alwaysOnPolicy = t.q_2.a(columnArrangement, columnAlignment, composer, 0);
            int alwaysOnHash = composer.getCompoundKeyHash();
            CompositionLocalMap alwaysOnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier alwaysOnMaterialized = x0.a_2.c(composer, alwaysOnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setPolicy, alwaysOnPolicy, composer);
            l0.d_2.R(setLocals, alwaysOnLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(alwaysOnHash))) {
                l0.m_2.n(alwaysOnHash, composer, alwaysOnHash, setHash);
            }
            l0.d_2.R(setModifier, alwaysOnMaterialized, composer);
            t2.b(nb.d_2.I(R.string.always_on_vpn, composer), null, titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            float smallGap = 4;
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            composer.startReplaceGroup(1051377240);
            String alwaysOnDesc = nb.d_2.I(R.string.always_on_standard_desc, composer);
            composer.endReplaceGroup();
            t2.b(alwaysOnDesc, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            float largeGap = 12;
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
            composer.startReplaceGroup(-797357361);
            Context context = this.$context;
            boolean contextChanged = composer.changedInstance(context);
            Object vpnSettingsAction = composer.rememberedValue();
            // Cached per context instance. Kind 2 opens the VPN settings and swallows only
            // Exception.
            if (contextChanged || vpnSettingsAction == empty) {
                vpnSettingsAction = new SettingsLinkAction(context, 2);
                composer.updateRememberedValue(vpnSettingsAction);
            }
            Function0 openVpnSettings = (Function0) vpnSettingsAction;
            composer.endReplaceGroup();
            d2_2.b(openVpnSettings, null, false, null, i0.u_2.a(accentColor, 0L, 0L, composer, 14), null, null, null, ConnectionState.vpnSettingsButtonContent, composer, 805306368, 494);
            // Closes the always-on column before the next divider.
            composer.endNode();
            d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, padding, 0.0f, 2), 0.0f, dividerColor, composer, 6);

            // Battery optimization section with its status and action buttons
            androidx.compose.ui.Modifier batteryModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), padding);
            androidx.compose.foundation.layout.ColumnMeasurePolicy batteryPolicy = t.q_2.a(columnArrangement, columnAlignment, composer, 0);
            int batteryHash = composer.getCompoundKeyHash();
            CompositionLocalMap batteryLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier batteryMaterialized = x0.a_2.c(composer, batteryModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setPolicy, batteryPolicy, composer);
            l0.d_2.R(setLocals, batteryLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(batteryHash))) {
                l0.m_2.n(batteryHash, composer, batteryHash, setHash);
            }
            l0.d_2.R(setModifier, batteryMaterialized, composer);
            t2.b(nb.d_2.I(R.string.battery_optimization, composer), null, titleColor, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            MutableState batteryState = this.$ignoringBatteryOptimizations$delegate;
            String batteryDesc;
            // The battery state is read three times here, once through readBoolState and twice
            // through getValue casts. The three reads pick the description, the label text and the
            // label color.
            if (UiHelpers.readBoolState(batteryState)) {
                // The two branches use distinct group keys. When the state flips, one group
                // replaces the other instead of reusing its slots.
                composer.startReplaceGroup(1053178588);
                batteryDesc = nb.d_2.I(R.string.battery_exempt_desc, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1053283802);
                batteryDesc = nb.d_2.I(R.string.battery_restrict_desc, composer);
                composer.endReplaceGroup();
            }
            t2.b(batteryDesc, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
            String statusLabel;
            if ((Boolean) batteryState.getValue()) {
                composer.startReplaceGroup(1053643030);
                statusLabel = nb.d_2.I(R.string.status_unrestricted_label, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1053754041);
                statusLabel = nb.d_2.I(R.string.status_optimized_label, composer);
                composer.endReplaceGroup();
            }
            t2.b(statusLabel, null, ((Boolean) batteryState.getValue()).booleanValue() ? accentColor : AppColors.optimizedStatus, o1.c_2.t(12), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, largeGap));
            // This row materializes plain Modifier.Companion, so unlike the sections it gets no
            // padding and no width modifier.
            androidx.compose.foundation.layout.RowMeasurePolicy buttonRowPolicy = x0_2.b(t.i_2.g(8), x0.b_2.C, composer, 6);
            int buttonRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier buttonRowMaterialized = x0.a_2.c(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            l0.d_2.R(setPolicy, buttonRowPolicy, composer);
            l0.d_2.R(setLocals, buttonRowLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(buttonRowHash))) {
                l0.m_2.n(buttonRowHash, composer, buttonRowHash, setHash);
            }
            l0.d_2.R(setModifier, buttonRowMaterialized, composer);
            composer.startReplaceGroup(1087077217);
            // The bitwise OR runs both changed checks, so each one records its slot even when the
            // first already reports a change. The callback is rebuilt when either the state object
            // or the context changes.
            boolean batteryChanged = composer.changed(batteryState) | composer.changedInstance(context);
            Object batteryAction = composer.rememberedValue();
            if (batteryChanged || batteryAction == empty) {
                // Kind 1 is given. The action reads the state at click time, so the cached
                // instance stays correct while the Boolean flips.
                batteryAction = new BatteryOptimizationAction(context, batteryState, 1);
                composer.updateRememberedValue(batteryAction);
            }
            Function0 toggleBatteryOptimization = (Function0) batteryAction;
            composer.endReplaceGroup();
            d2_2.b(toggleBatteryOptimization, null, false, null, i0.u_2.a(accentColor, 0L, 0L, composer, 14), null, null, null,
                    (kotlin.jvm.functions.Function3) ConnectionState.batteryButtonLabel(batteryState), composer, 805306368, 494);
            composer.startReplaceGroup(1087119897);
            boolean settingsChanged = composer.changedInstance(context);
            Object settingsAction = composer.rememberedValue();
            if (settingsChanged || settingsAction == empty) {
                // Kind 3 calls UiHelpers.openAppDetailsSettings with this context.
                settingsAction = new SettingsLinkAction(context, 3);
                composer.updateRememberedValue(settingsAction);
            }
            Function0 openAppSettings = (Function0) settingsAction;
            composer.endReplaceGroup();
            d2_2.f(openAppSettings, null, false, null, i0.u_2.d(titleColor, composer), null, null, ConnectionState.appSettingsButtonContent, composer, 805306368, 494);
            // Closes the button row and then the battery column. The card scope itself belongs to
            // the caller and is not closed here.
            composer.endNode();
            composer.endNode();
        }
        // Unit is returned whether the body was skipped or rebuilt.
        return Unit.INSTANCE;
    }
}
