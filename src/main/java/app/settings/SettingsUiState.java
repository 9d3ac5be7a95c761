/*
 * Holds one immutable snapshot of the settings screen: protocol, four Boolean switches, two
 * nullable subscription strings and the VPN state. The constructor rejects a null protocol or
 * vpnState, while both subscription strings may be null; equals, hashCode and toString cover all
 * eight fields.
 */
package app.settings;

import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsUiState {
    public final boolean adBlockEnabled;
    public final boolean autoReconnect;
    public final boolean killSwitch;
    public final VpnProtocol protocol;
    public final boolean reliabilityMonitorEnabled;
    public final String subscriptionExpires;
    public final String subscriptionType;
    public final VpnState vpnState;

    public SettingsUiState(VpnProtocol protocol, boolean autoReconnect, boolean killSwitch, boolean adBlockEnabled, boolean reliabilityMonitorEnabled, String subscriptionType, String subscriptionExpires, VpnState vpnState) {
        // Either check throws for a null argument before any field is assigned.
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(vpnState, "vpnState");
        this.protocol = protocol;
        this.autoReconnect = autoReconnect;
        this.killSwitch = killSwitch;
        this.adBlockEnabled = adBlockEnabled;
        this.reliabilityMonitorEnabled = reliabilityMonitorEnabled;
        this.subscriptionType = subscriptionType;
        this.subscriptionExpires = subscriptionExpires;
        this.vpnState = vpnState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState settingsUiState = (SettingsUiState) other;
        // protocol and vpnState are compared with ==, that is by reference; the two Strings go
        // through Intrinsics.areEqual, so two nulls count as equal and a null never equals a
        // non-null value.
        return this.protocol == settingsUiState.protocol && this.autoReconnect == settingsUiState.autoReconnect && this.killSwitch == settingsUiState.killSwitch && this.adBlockEnabled == settingsUiState.adBlockEnabled && this.reliabilityMonitorEnabled == settingsUiState.reliabilityMonitorEnabled && Intrinsics.areEqual(this.subscriptionType, settingsUiState.subscriptionType) && Intrinsics.areEqual(this.subscriptionExpires, settingsUiState.subscriptionExpires) && this.vpnState == settingsUiState.vpnState;
    }

    @Override
    public final int hashCode() {
        // The four Booleans are folded in declaration order with 31 as the multiplier, starting
        // from the protocol's hash times 31.
        int iHashCode = l0.m_2.d(l0.m_2.d(l0.m_2.d(l0.m_2.d(this.protocol.hashCode() * 31, 31, this.autoReconnect), 31, this.killSwitch), 31, this.adBlockEnabled), 31, this.reliabilityMonitorEnabled);
        String str = this.subscriptionType;
        // A null String adds 0 to the hash, matching equals, which treats two nulls as equal.
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.subscriptionExpires;
        // vpnState's hash is added last without a further multiply.
        return this.vpnState.hashCode() + ((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Null subscription strings print as the word null.
        return "SettingsUiState(protocol=" + this.protocol + ", autoReconnect=" + this.autoReconnect + ", killSwitch=" + this.killSwitch + ", adBlockEnabled=" + this.adBlockEnabled + ", reliabilityMonitorEnabled=" + this.reliabilityMonitorEnabled + ", subscriptionType=" + this.subscriptionType + ", subscriptionExpires=" + this.subscriptionExpires + ", vpnState=" + this.vpnState + ")";
    }
}
