/*
 * One FlowCollector type serves three flows, chosen by typeIndex. Index 0 receives VpnState values
 * and updates the VpnManager state, timing and stats; 1 stores the pause message; and any other
 * index stores the active server name. Each branch writes into the shared VpnManager and returns
 * Unit.
 */
package com.alsazo.app.vpn;

import android.os.SystemClock;

import com.alsazo.app.data.model.VpnState;

public final class TunnelStatusCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final int typeIndex;

    public final VpnManager viewModel;

    public TunnelStatusCollector(VpnManager viewModel, int typeIndex) {
        this.typeIndex = typeIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (typeIndex) {
            case 0: {
                VpnState var3 = (VpnState) value;

                // Record the moment a started connection attempt first settles.
                if (var3 == VpnState.CONNECTED || var3 == VpnState.ERROR || var3 == VpnState.PROTECTED || var3 == VpnState.DISCONNECTED) {
                    // The time is written only while connectedAtState is positive and
                    // failureCountState is still 0, so only the first settled state counts. For
                    // example, with connectedAtState 5000 and failureCountState 0, CONNECTED
                    // stores the current elapsedRealtime, and a later ERROR leaves it unchanged.
                    Number timesNumber = (Number) this.viewModel.connectedAtState.getValue();
                    Number failureCount = (Number) this.viewModel.failureCountState.getValue();
                    if (timesNumber.longValue() > 0L && failureCount.longValue() == 0L) {
                        long now = SystemClock.elapsedRealtime();
                        this.viewModel.failureCountState.setValue(now);
                    }
                }

                this.viewModel.stateFlow.setValue(var3);
                this.viewModel.connectedState.setValue(var3 == VpnState.CONNECTED);

                // CONNECTED starts traffic monitoring, and DISCONNECTED, ERROR and PROTECTED reset
                // the stats; any other state, such as CONNECTING, triggers neither.
                switch (var3) {
                    case CONNECTED:
                        this.viewModel.startTrafficMonitoring();
                        break;
                    case DISCONNECTED:
                    case ERROR:
                    case PROTECTED:
                        this.viewModel.resetStats();
                        break;
                    default:
                        break;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                this.viewModel.pauseMessageState.setValue((String) value);
                return kotlin.Unit.INSTANCE;
            default:
                this.viewModel.activeServerState.setValue((String) value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
