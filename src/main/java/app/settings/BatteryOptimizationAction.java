/*
 * Turns a click into one of two system calls on the stored context. Each time invoke() runs, it
 * reads the Boolean in batteryState through UiHelpers.readBoolState. If the state reads true, it
 * calls UiHelpers.openBatterySettings. If it reads false, it calls
 * UiHelpers.requestIgnoreBatteryOptimization.
 */
package app.settings;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import ui.UiHelpers;

import kotlin.Unit;

public final class BatteryOptimizationAction implements Function0 {
    public final int kind;
    public final MutableState batteryState;
    public final Context context;

    /**
     * The int comes last here, unlike the field order. VpnSettingsCard builds this with kind 1 and
     * its remembered battery state.
     */
    public BatteryOptimizationAction(Context context, MutableState batteryState, int i) {
        this.kind = i;
        this.context = context;
        this.batteryState = batteryState;
    }

    @Override
    public final Object invoke() {
        // The state is read when the click happens, not at construction. A cached instance
        // therefore still picks the right branch after batteryState flips. Each branch returns
        // Unit.INSTANCE.
        switch (kind) {
            case 0:
                boolean readBoolState = UiHelpers.readBoolState(batteryState);
                Context context = this.context;
                if (readBoolState) {
                    UiHelpers.openBatterySettings(context);
                } else {
                    UiHelpers.requestIgnoreBatteryOptimization(context);
                }
                return Unit.INSTANCE;
            default:
                boolean readBoolState2 = UiHelpers.readBoolState(batteryState);
                Context context2 = this.context;
                if (readBoolState2) {
                    UiHelpers.openBatterySettings(context2);
                } else {
                    UiHelpers.requestIgnoreBatteryOptimization(context2);
                }
                return Unit.INSTANCE;
        }
    }
}
