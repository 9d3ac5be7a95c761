/*
 * A creation-error value listing the service class names found when more than one VPN service is
 * declared. It carries no exception, so VpnFailureReporter unwraps no cause for it.
 */
package vpn.state;

import java.util.ArrayList;

public final class MultipleVpnServicesDeclared implements VpnCreationError {

    public final ArrayList serviceClassNames;

    public MultipleVpnServicesDeclared(ArrayList serviceClassNames) {
        this.serviceClassNames = serviceClassNames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MultipleVpnServicesDeclared)) return false;
        MultipleVpnServicesDeclared o = (MultipleVpnServicesDeclared) other;
        // ArrayList equality is ordered and element by element, so [A, B] and [B, A] are different
        // errors.
        return serviceClassNames.equals(o.serviceClassNames);
    }

    @Override
    public final int hashCode() {
        return serviceClassNames.hashCode();
    }

    @Override
    public final String toString() {
        return "MultipleVpnServicesDeclared(serviceClassNames=" + serviceClassNames + ")";
    }
}
