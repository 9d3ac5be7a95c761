/*
 * VpnCommandResult for a rejected command: a RejectionReason plus an optional IpcCommandRejection
 * with details. The one-argument constructor leaves the detail null.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class Rejected implements VpnCommandResult {
    public final RejectionReason reason;
    public final IpcCommandRejection detail;

    public Rejected(RejectionReason reason, IpcCommandRejection detail) {
        // Only reason is null-checked, which is why hashCode uses reason.hashCode() directly but
        // guards detail.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rejected)) {
            return false;
        }
        Rejected rejected = (Rejected) obj;
        if (this.reason != rejected.reason) {
            return false;
        }
        // detail is compared through IpcCommandRejection.equals, so two results holding equal but
        // distinct detail objects are equal.
        return Intrinsics.areEqual(this.detail, rejected.detail);
    }

    @Override
    public final int hashCode() {
        int hash = this.reason.hashCode() * 31;
        IpcCommandRejection ipcCommandRejection = this.detail;
        return hash + (ipcCommandRejection == null ? 0 : ipcCommandRejection.hashCode());
    }

    @Override
    public final String toString() {
        return "Rejected(reason=" + this.reason + ", detail=" + this.detail + ")";
    }

    public Rejected(RejectionReason reason) {
        this(reason, null);
    }
}
