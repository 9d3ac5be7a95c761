package app.settings;

import app.coroutine.y1;

import com.alsazo.app.R;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.vpn.VpnActionRunner;

import i0.d2_2;
import i0.t2;

import java.util.List;

import app.ads2.j1_2;
import app.ads2.k2_2;

import t.x0_2;
import t.y0_2;
import t.z0_2;

import theme.AppColors;

import ui.UiHelpers;

/**
 * One function type whose body is chosen by screenIndex: 0 is the protocol list, 1 is the ad-block
 * row, and any other value is a button label. viewModel and state are cast per case, so index 0
 * and 1 require a VpnViewModel and a k2_2, while other indexes require a w.e_2 and a List. A
 * mismatch throws ClassCastException.
 */
public final class ScreenSectionContent implements kotlin.jvm.functions.Function3 {

    public final int screenIndex;

    public final Object viewModel;

    public final Object state;

    /**
     * The index is the middle argument even though it is the first field.
     */
    public ScreenSectionContent(Object obj, int index, Object obj2) {
        screenIndex = index;
        viewModel = obj;
        state = obj2;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        switch (screenIndex) {
            case 0:
                {
                    t.t_2 columnScope = (t.t_2) obj;
                    l0.q_2 composer = (l0.q_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    gd.l_2.f(columnScope, "$this$Card");
                    // The same 0x11 test as the other cards: masked value 16 with x() true skips
                    // the body.
                    if ((changedFlags & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        List list = tc.k_2.z0(VpnProtocol.values());
                        Iterable protocols = (Iterable) list;
                        VpnViewModel vpnViewModel = (VpnViewModel) this.viewModel;
                        k2_2 uiState = (k2_2) this.state;
                        int index = 0;
                        for (Object item : protocols) {
                            int nextIndex = index + 1;
                            // index goes negative only after an int overflow of the row count;
                            // that path always ends in a throw, since throw null raises
                            // NullPointerException.
                            if (index < 0) {
                                tc.m_2.W();
                                throw null;
                            }
                            VpnProtocol protocol = (VpnProtocol) item;
                            // The selection and VPN state are read for every row, so all rows
                            // compare against the current value.
                            VpnProtocol selectedProtocol = ((SettingsUiState) uiState.getValue()).protocol;
                            boolean enabled = true;
                            boolean selected = protocol == selectedProtocol;
                            // The protocol can only be changed while the tunnel is down.
                            if (((SettingsUiState) uiState.getValue()).vpnState != VpnState.DISCONNECTED
                                    && ((SettingsUiState) uiState.getValue()).vpnState != VpnState.ERROR) {
                                enabled = false;
                            }
                            // Only DISCONNECTED and ERROR leave the rows enabled; every other
                            // VpnState disables all of them at once.
                            composer.Q(-797649467);
                            // Each row's action is keyed on its own protocol, so a cached action
                            // never selects another row's protocol.
                            boolean changed = composer.h(vpnViewModel) | composer.f(protocol);
                            Object onSelect = composer.G();
                            if (changed || onSelect == l0.l_2.a) {
                                onSelect = new VpnActionRunner(vpnViewModel, 8, protocol);
                                composer.a0(onSelect);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) onSelect;
                            composer.p(false);
                            UiHelpers.ProtocolRow(protocol, selected, enabled, onClick, composer, 0);
                            composer.Q(528263897);
                            if (index < tc.m_2.T(list)) {
                                long dividerColor = AppColors.Divider;
                                d2_2.d(androidx.compose.foundation.layout.b_2.h(x0.l_2.a, 16, 0.0F, 2), 0.0F,
                                        dividerColor, composer, 6);
                            }
                            composer.p(false);
                            index = nextIndex;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    t.t_2 columnScope = (t.t_2) obj;
                    l0.q_2 composer = (l0.q_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    gd.l_2.f(columnScope, "$this$Card");
                    if ((changedFlags & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        x0.l_2 modifier = x0.l_2.a;
                        x0.o_2 fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                        float paddingAll = 16;
                        x0.o_2 paddedModifier = androidx.compose.foundation.layout.b_2.f(fillWidth, paddingAll);
                        t.d_2 spaceBetween = t.i_2.f;
                        x0.f_2 centerVertically = x0.b_2.D;
                        VpnViewModel vpnViewModel = (VpnViewModel) this.viewModel;
                        k2_2 uiState = (k2_2) this.state;
                        // A row with space between its children: the weighted text column takes
                        // the remaining width, and the switch is pushed to the end.
                        y0_2 rowMeasurePolicy = x0_2.b(spaceBetween, centerVertically, composer, 54);
                        int rowKeyHash = composer.P;
                        j1_2 rowLocalMap = composer.m();
                        x0.o_2 rowModifier = x0.a_2.c(composer, paddedModifier);
                        w1.k_2.r.getClass();
                        w1.i_2 nodeConstructor = w1.j_2.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.d0();
                        }
                        w1.h_2 setMeasurePolicy = w1.j_2.f;
                        l0.d_2.R(setMeasurePolicy, rowMeasurePolicy, composer);
                        w1.h_2 setLocalMap = w1.j_2.e;
                        l0.d_2.R(setLocalMap, rowLocalMap, composer);
                        w1.h_2 setKeyHash = w1.j_2.g;
                        if (composer.O || !gd.l_2.a(composer.G(), rowKeyHash)) {
                            l0.m_2.n(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        w1.h_2 setModifier = w1.j_2.d;
                        l0.d_2.R(setModifier, rowModifier, composer);
                        x0.o_2 weightedModifier = z0_2.a();
                        t.s_2 columnMeasurePolicy = t.q_2.a(t.i_2.c, x0.b_2.E, composer, 0);
                        int columnKeyHash = composer.P;
                        j1_2 columnLocalMap = composer.m();
                        x0.o_2 columnModifier = x0.a_2.c(composer, weightedModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.d0();
                        }
                        l0.d_2.R(setMeasurePolicy, columnMeasurePolicy, composer);
                        l0.d_2.R(setLocalMap, columnLocalMap, composer);
                        if (composer.O || !gd.l_2.a(composer.G(), columnKeyHash)) {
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
                        // Closes the text column; the switch below is a sibling inside the row.
                        composer.p(true);
                        boolean adBlockEnabled = ((SettingsUiState) uiState.getValue()).adBlockEnabled;
                        composer.Q(-797164866);
                        boolean changed = composer.h(vpnViewModel);
                        Object onToggle = composer.G();
                        if (changed || onToggle == l0.l_2.a) {
                            // The reference forwards the switch's new boolean to
                            // setAdBlockEnabled. It is recreated only when the view model changes.
                            y1 reference = new y1(1, vpnViewModel, VpnViewModel.class, "setAdBlockEnabled",
                                    "setAdBlockEnabled(Z)V", 0, 0, 10);
                            composer.a0(reference);
                            onToggle = reference;
                        }
                        kotlin.jvm.internal.FunctionReferenceImpl function1 = (kotlin.jvm.internal.FunctionReferenceImpl) onToggle;
                        composer.p(false);
                        androidx.compose.material3.a_2.a(adBlockEnabled, (kotlin.jvm.functions.Function1) function1, null, false,
                                d2_2.j(white, AppColors.Primary, secondaryColor, AppColors.SurfaceVariant, composer),
                                composer, 0);
                        // Closes the row, so the divider below spans the card under the row rather
                        // than sitting inside it.
                        composer.p(true);
                        long dividerColor = AppColors.Divider;
                        d2_2.d(androidx.compose.foundation.layout.b_2.h(modifier, paddingAll, 0.0F, 2), 0.0F,
                                dividerColor, composer, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    z0_2 rowScope = (z0_2) obj;
                    l0.q_2 composer = (l0.q_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    gd.l_2.f(rowScope, "$this$Button");
                    if ((intValue & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // With a list of 3, j() values 0 and 1 show "next" and 2 shows "get
                        // started". An empty list gives size - 1 = -1, so any non-negative j()
                        // shows "get started".
                        t2.b(nb.d_2.I(((w.e_2) this.viewModel).j() < ((List) this.state).size() - 1 ? R.string.next
                                : R.string.get_started, composer), null, 0L, o1.c_2.t(16), k2.j_2.z, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 199680, 0, 131030);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
