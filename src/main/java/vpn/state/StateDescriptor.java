/*
 * Wraps a VpnProtocolDescriptor as a vpnstate.VpnSelection and delegates equality, hashing and
 * text to the wrapped descriptor.
 */
package vpn.state;

import app.vpn.protocol.VpnProtocolDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class StateDescriptor implements vpnstate.VpnSelection {
    public final VpnProtocolDescriptor descriptor;

    public StateDescriptor(VpnProtocolDescriptor vpnProtocolDescriptor) {
        // Rejecting null here lets equals, hashCode and toString use the descriptor without
        // further checks.
        Intrinsics.checkNotNullParameter(vpnProtocolDescriptor, "descriptor");
        this.descriptor = vpnProtocolDescriptor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateDescriptor)) {
            return false;
        }
        StateDescriptor stateDescriptor = (StateDescriptor) obj;
        // Two wrappers are equal exactly when their descriptors are equal.
        if (!Intrinsics.areEqual(this.descriptor, stateDescriptor.descriptor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.descriptor.hashCode();
    }

    public final String toString() {
        return "Descriptor(descriptor=" + this.descriptor + ')';
    }
}
