/*
 * Pairs a VpnProtocolDescriptor with a ServiceHelper for VpnStateHolderCreator, which passes both
 * as arguments to the reflective provider call. Equality and hashing use both fields.
 */
package app.vpn.protocol;

import app.statesync.ServiceHelper;

public final class VpnStateHolderCreateOptions {
    public final VpnProtocolDescriptor descriptor;
    public final ServiceHelper logger;

    public VpnStateHolderCreateOptions(VpnProtocolDescriptor descriptor, ServiceHelper logger) {
        this.descriptor = descriptor;
        this.logger = logger;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnStateHolderCreateOptions)) {
            return false;
        }
        VpnStateHolderCreateOptions vpnStateHolderCreateOptions = (VpnStateHolderCreateOptions) o;
        // Comparison delegates to each field's own equals, descriptor first, so descriptors that
        // are equal by value give equal options when the loggers also match.
        return this.descriptor.equals(vpnStateHolderCreateOptions.descriptor) && this.logger.equals(vpnStateHolderCreateOptions.logger);
    }

    @Override
    public final int hashCode() {
        return this.logger.hashCode() + (this.descriptor.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "VpnStateHolderCreateOptions(descriptor=" + this.descriptor + ", logger=" + this.logger + ")";
    }
}
