/*
 * Pairs the RPC and events socket names as one value that is compared field by field.
 */
package vpn.state;

public final class VpnSocketNames {
    public final String rpc;
    public final String events;

    public VpnSocketNames(String rpc, String events) {
        this.rpc = rpc;
        this.events = events;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnSocketNames)) return false;
        VpnSocketNames names = (VpnSocketNames) other;
        if (!P3.k_2.a(rpc, names.rpc)) return false;
        return P3.k_2.a(events, names.events);
    }

    @Override
    public final int hashCode() {
        // rpc "a" and events "b" hash to 98 + 97 * 31 = 3105. Both names must be non-null.
        return events.hashCode() + rpc.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "VpnSocketNames(rpc=" + rpc + ", events=" + events + ')';
    }
}
