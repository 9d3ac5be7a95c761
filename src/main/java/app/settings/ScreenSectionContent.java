/*
 * Builds, through one Function3 whose invoke takes a layout scope, the Composer and an int of
 * change flags, three kinds of Compose content: a card listing protocols, a card with an ad-block
 * toggle row, and a button label. The constructor stores an index and two untyped objects. invoke
 * switches on the index and casts those objects to what that case reads, so the same pair of
 * fields means a view model and a state holder in one case and a PagerState and a List in another.
 * Every case returns Unit and may skip its whole group on recomposition.
 */
package app.settings;

import app.coroutine.y1;

import com.alsazo.app.R;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.vpn.VpnActionRunner;

import i0.d2_2;
import i0.t2;

import java.util.List;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;

import t.x0_2;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;

import theme.AppColors;

import ui.UiHelpers;

/**
 * One function type whose body is chosen by screenIndex: 0 is the protocol list, 1 is the ad-block
 * row, and any other value is a button label. viewModel and state are cast per case, so index 0
 * and 1 require a VpnViewModel and a State, while other indexes require a w.e_2 and a List. A
 * mismatch throws ClassCastException.
 */
public final class ScreenSectionContent implements kotlin.jvm.functions.Function3 {

    /**
     * Fixed at construction, so one instance always renders the same branch of invoke on every
     * composition and recomposition.
     */
    public final int screenIndex;

    /**
     * Cast on each invoke rather than in the constructor: to VpnViewModel in cases 0 and 1 and to
     * PagerState in the default case.
     */
    public final Object viewModel;

    /**
     * Read through State.getValue() inside cases 0 and 1, so each pass sees the current
     * SettingsUiState; the default case casts it to List and reads only its size.
     */
    public final Object state;

    /**
     * The index sits between the two objects in the argument list, while the fields are assigned
     * index first.
     */
    public ScreenSectionContent(Object obj, int index, Object obj2) {
        screenIndex = index;
        viewModel = obj;
        state = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (screenIndex) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    gd.l_2.f(columnScope, "$this$Card");
                    // Skips only when flags & 0x11 equals 16 and the composer allows skipping.
                    // Worked: flags 16 gives 16 and can skip; flags 17 gives 17 and flags 0 gives
                    // 0, and both of those compose the body again.
                    if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        List list = tc.k_2.z0(VpnProtocol.values());
                        Iterable protocols = (Iterable) list;
                        VpnViewModel vpnViewModel = (VpnViewModel) this.viewModel;
                        State uiState = (State) this.state;
                        int index = 0;
                        // Walks the protocol list in order, keeping a manual counter that both
                        // guards against overflow and decides whether the trailing call after each
                        // row runs.
                        for (Object item : protocols) {
                            int nextIndex = index + 1;
                            // The counter only falls below zero if it overflowed past
                            // Integer.MAX_VALUE; that branch ends in throw null, which raises
                            // NullPointerException, so it never returns normally.
                            if (index < 0) {
                                tc.m_2.W();
                                throw null;
                            }
                            VpnProtocol protocol = (VpnProtocol) item;
                            VpnProtocol selectedProtocol = ((SettingsUiState) uiState.getValue()).protocol;
                            // The state is read again for each row. Worked: with vpnState
                            // CONNECTED every row gets enabled false, while with DISCONNECTED or
                            // ERROR every row stays enabled. selected is true only for the row
                            // whose constant is the stored protocol; enum constants compare by
                            // identity.
                            boolean enabled = true;
                            boolean selected = protocol == selectedProtocol;
                            // The protocol can only be changed while the tunnel is down.
                            if (((SettingsUiState) uiState.getValue()).vpnState != VpnState.DISCONNECTED
                                    && ((SettingsUiState) uiState.getValue()).vpnState != VpnState.ERROR) {
                                enabled = false;
                            }
                            // A replace group with a fixed key wraps the remembered callback, so
                            // each row's slot lines up with the same row on the next
                            // recomposition.
                            composer.startReplaceGroup(-797649467);
                            // The two checks are joined with | rather than ||, so both run and
                            // both record their values in the composer. A new VpnActionRunner
                            // holding this view model and protocol is built when either changed or
                            // when the slot still holds l0.l_2.a; otherwise the stored object is
                            // reused.
                            boolean changed = composer.changedInstance(vpnViewModel) | composer.changed(protocol);
                            Object onSelect = composer.rememberedValue();
                            if (changed || onSelect == l0.l_2.a) {
                                onSelect = new VpnActionRunner(vpnViewModel, 8, protocol);
                                composer.updateRememberedValue(onSelect);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onSelect;
                            composer.endReplaceGroup();
                            // The row receives the protocol, the two flags and the remembered
                            // callback; the last argument 0 passes no change flags down.
                            UiHelpers.ProtocolOption(protocol, selected, enabled, onClick, composer, 0);
                            composer.startReplaceGroup(528263897);
                            // The conditional call sits in its own replace group, so rows that
                            // take it and rows that skip it keep a stable group layout across
                            // recompositions.
                            if (index < tc.m_2.T(list)) {
                                long dividerColor = AppColors.Divider;
                                d2_2.d(androidx.compose.foundation.layout.b_2.h(androidx.compose.ui.Modifier.Companion, 16, 0.0F, 2), 0.0F,
                                        dividerColor, composer, 6);
                            }
                            composer.endReplaceGroup();
                            index = nextIndex;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) obj;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    gd.l_2.f(columnScope, "$this$Card");
                    // Same skip rule as case 0: bit 0x10 set, bit 0x01 clear and
                    // composer.getSkipping() true.
                    if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                        float paddingAll = 16;
                        // paddingAll is 16 here and is reused for the horizontal inset of the
                        // trailing call at the end of this branch, so both share one value.
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.f(fillWidth, paddingAll);
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceBetween = t.i_2.f;
                        androidx.compose.ui.Alignment.Vertical centerVertically = x0.b_2.D;
                        VpnViewModel vpnViewModel = (VpnViewModel) this.viewModel;
                        State uiState = (State) this.state;
                        // The row node is emitted by hand: startReusableNode, then createNode on
                        // first insertion or useNode on recomposition, then its measure policy,
                        // local map, key hash and modifier are applied in that order.
                        RowMeasurePolicy rowMeasurePolicy = x0_2.b(spaceBetween, centerVertically, composer, 54);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowModifier = x0.a_2.c(composer, paddedModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 nodeConstructor = w1.j_2.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = w1.j_2.f;
                        l0.d_2.R(setMeasurePolicy, rowMeasurePolicy, composer);
                        kotlin.jvm.functions.Function2 setLocalMap = w1.j_2.e;
                        l0.d_2.R(setLocalMap, rowLocalMap, composer);
                        kotlin.jvm.functions.Function2 setKeyHash = w1.j_2.g;
                        // The key hash is written only on insertion or when the remembered value
                        // differs from the current compound key hash, so an unchanged node is not
                        // rewritten on every pass.
                        if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), rowKeyHash)) {
                            l0.m_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = w1.j_2.d;
                        l0.d_2.R(setModifier, rowModifier, composer);
                        // weight with 1.0 and fill true lets the text column take the row's
                        // remaining width after the trailing control is measured at its own size.
                        androidx.compose.ui.Modifier weightedModifier = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true);
                        // The nested column node is opened with the same node constructor and
                        // setter functions as the row, so it becomes the row's first child.
                        androidx.compose.foundation.layout.ColumnMeasurePolicy columnMeasurePolicy = t.q_2.a(t.i_2.c, x0.b_2.E, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnModifier = x0.a_2.c(composer, weightedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        l0.d_2.R(setMeasurePolicy, columnMeasurePolicy, composer);
                        l0.d_2.R(setLocalMap, columnLocalMap, composer);
                        if (composer.getInserting() || !gd.l_2.a(composer.rememberedValue(), columnKeyHash)) {
                            l0.m_2.n(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        l0.d_2.R(setModifier, columnModifier, composer);
                        String title = nb.d_2.I(R.string.block_ads, composer);
                        long white = e1.v_2.c;
                        t2.b(title, null, white, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456,
                                0, 131058);
                        String description = nb.d_2.I(R.string.block_ads_desc, composer);
                        long secondaryColor = AppColors.TextSecondary;
                        t2.b(description, null, secondaryColor, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 3072, 0, 131058);
                        // Closes the text column only; the toggle emitted next becomes its sibling
                        // inside the row, and the later endNode closes the row, so the trailing
                        // call sits below the row, not in it.
                        composer.endNode();
                        boolean adBlockEnabled = ((SettingsUiState) uiState.getValue()).adBlockEnabled;
                        composer.startReplaceGroup(-797164866);
                        // The toggle callback is rebuilt only when the view model instance changed
                        // or the slot holds l0.l_2.a.
                        boolean changed = composer.changedInstance(vpnViewModel);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == l0.l_2.a) {
                            // Function reference to VpnViewModel.setAdBlockEnabled with JVM
                            // descriptor (Z)V, so it is invoked with one boolean argument; it is
                            // cast to FunctionReferenceImpl and then to Function1 before use.
                            y1 reference = new y1(1, vpnViewModel, VpnViewModel.class, "setAdBlockEnabled",
                                    "setAdBlockEnabled(Z)V", 0, 0, 10);
                            composer.updateRememberedValue(reference);
                            onToggle = reference;
                        }
                        kotlin.jvm.internal.FunctionReferenceImpl function1 = (kotlin.jvm.internal.FunctionReferenceImpl) onToggle;
                        composer.endReplaceGroup();
                        // adBlockEnabled is read from uiState once in this pass and passed as the
                        // control's value, together with the remembered reference and a color set
                        // built from white, Primary, TextSecondary and SurfaceVariant.
                        androidx.compose.material3.a_2.a(adBlockEnabled, (kotlin.jvm.functions.Function1) function1, null, false,
                                d2_2.j(white, AppColors.Primary, secondaryColor, AppColors.SurfaceVariant, composer),
                                composer, 0);
                        composer.endNode();
                        long dividerColor = AppColors.Divider;
                        d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, paddingAll, 0.0F, 2), 0.0F,
                                dividerColor, composer, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    RowScope rowScope = (RowScope) obj;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                    int intValue = ((Number) obj3).intValue();
                    gd.l_2.f(rowScope, "$this$Button");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Worked: with a list of size 3, pages 0 and 1 satisfy page < 2 and show
                        // next, page 2 shows get_started. An empty list gives size - 1 = -1, so
                        // page 0 also shows get_started.
                        t2.b(nb.d_2.I(((androidx.compose.foundation.pager.PagerState) this.viewModel).getCurrentPage() < ((List) this.state).size() - 1 ? R.string.next
                                : R.string.get_started, composer), null, 0L, o1.c_2.t(16), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 199680, 0, 131030);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
