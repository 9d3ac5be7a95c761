/*
 * Collects flow values and routes each one to the handler chosen by kind, with target as the
 * object that handler acts on. The handlers do several jobs: they forward values into a producer
 * channel, a toggle event stream or a UI state holder, and they log VPN state changes and report
 * them to the reliability monitor. Others keep a Compose interaction list up to date, call
 * c0.g_2.a.a with an input method's values, or call m3.a0_2.f on a store. Handlers that call
 * suspending code return COROUTINE_SUSPENDED when the callee suspends and Unit otherwise. A kind
 * outside 0 to 7 is only rejected when the first value is emitted.
 */
package text.input;

import android.os.Build;
import android.util.Log;
import android.view.View;
import text.input.r_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.diag.ReliabilityMonitorService;
import controls.ToggleController;
import controls.ToggleEvent;
import logging.DiagnosticLog;
import app.flow2.j0_2;
import ui.UiState;
import ui.UiStateHolder;
import x1.r1_2;

/**
 * EventCollector's kinds 0 to 7, moved here as they stood: collectors of the bundled SDKs' renamed
 * internals (and of other parts of the tree) that R8 had merged into EventCollector, whose only
 * kind the app creates is 8. kind picks the body, as it did there.
 */
public final class MergedEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Fixed at construction, kind selects both the branch taken for every emitted value and the
     * type target is cast to.
     */
    public final int kind;
    /**
     * Cast on each emission to the type kind expects, so a mismatch shows up as ClassCastException
     * only when a value arrives, not at construction.
     */
    public final Object target;

    public MergedEventCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                kotlin.Unit unit = (kotlin.Unit) obj;
                r_2 inputMethod = (r_2) this.target;
                // Below API level 34 the emission is consumed with no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    c0.g_2.a.a(inputMethod.m(), (View) inputMethod.u);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                VpnState vpnState = (VpnState) obj;
                kotlinx.coroutines.CoroutineScope logScope = DiagnosticLog.scope;
                DiagnosticLog.log("ReliabilityMonitor", "vpnManager state observed=" + vpnState);
                // The signal joins a fixed prefix with the state's text. A state whose toString is
                // X gives "vpnManager:X".
                Object result = ReliabilityMonitorService.handleSignal((ReliabilityMonitorService) this.target, "vpnManager:" + vpnState, continuation);
                // Passing COROUTINE_SUSPENDED through lets the collector suspend until
                // handleSignal resumes it. Any other result is replaced by Unit.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Each value goes to w.j on the producer scope along with this continuation, so
                // collection suspends whenever that call does.
                Object result = ((sd.q_2) (kotlinx.coroutines.channels.ProducerScope) this.target).w.j(obj, continuation);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            }
            case 3: {
                s.h_2 interaction = (s.h_2) obj;
                androidx.compose.runtime.snapshots.SnapshotStateList interactions = (androidx.compose.runtime.snapshots.SnapshotStateList) this.target;
                // s.f_2, s.d_2 and s.k_2 are added as they arrive. s.g_2, s.e_2, s.l_2 and s.j_2
                // remove the interaction held in their field a. Any other type leaves the list
                // unchanged.
                if (interaction instanceof s.f_2) {
                    interactions.add(interaction);
                } else if (interaction instanceof s.g_2) {
                    interactions.remove(((s.g_2) interaction).a);
                } else if (interaction instanceof s.d_2) {
                    interactions.add(interaction);
                } else if (interaction instanceof s.e_2) {
                    interactions.remove(((s.e_2) interaction).a);
                } else if (interaction instanceof s.k_2) {
                    interactions.add(interaction);
                } else if (interaction instanceof s.l_2) {
                    interactions.remove(((s.l_2) interaction).a);
                } else if (interaction instanceof s.j_2) {
                    interactions.remove(((s.j_2) interaction).a);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                UiState state = (UiState) obj;
                ((UiStateHolder) this.target).state.j(state);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                kotlin.Unit emitted = (kotlin.Unit) obj;
                Object unit = kotlin.Unit.INSTANCE;
                m3.a0_2 store = (m3.a0_2) this.target;
                // The call to f is skipped while store.h.s() is a j0_2. Otherwise f runs with
                // true, and its suspension is passed back to the collector.
                if (!(store.h.s() instanceof j0_2)) {
                    Object result = m3.a0_2.f(store, true, continuation);
                    if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = result;
                    }
                }
                return unit;
            }
            case 6: {
                Object unit2 = kotlin.Unit.INSTANCE;
                boolean isChecked = (Boolean) obj;
                // Each toggle value becomes a ToggleEvent(isChecked, 0) sent through events.i. The
                // method returns COROUTINE_SUSPENDED if sending suspended, otherwise Unit.
                Object result = ((ToggleController) this.target).events.i(new ToggleEvent(isChecked, 0), continuation);
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit2;
                }
                return result == suspended ? result : unit2;
            }
            case 7: {
                float floatValue = ((Number) obj).floatValue();
                ((r1_2) this.target).t.h(floatValue);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Thrown on emission, not on construction, for any kind other than 0 to 7.
                throw new IllegalStateException("MergedEventCollector kind " + this.kind);
        }
    }
}
