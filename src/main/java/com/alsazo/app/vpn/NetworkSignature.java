/*
 * Immutable value describing one network's state: its handle, the blocked, internet, validated and
 * not-suspended flags, the interface name and the address list. equals compares all seven fields,
 * and hashCode folds the same seven fields with multiplier 31. Two signatures built from identical
 * readings therefore compare equal and hash alike.
 */
package com.alsazo.app.vpn;

import java.util.List;

public final class NetworkSignature {

    public final Object network;

    public final boolean blocked;

    public final boolean internet;

    public final boolean validated;

    public final boolean notSuspended;

    public final String iface;

    public final List addresses;

    @Override
    public final String toString() {
        // toString prints the type name as Signature, not NetworkSignature.
        return "Signature(network=" + this.network + ", blocked=" + this.blocked + ", internet=" + this.internet + ", validated=" + this.validated + ", notSuspended=" + this.notSuspended + ", iface=" + this.iface + ", addresses=" + this.addresses + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkSignature)) {
            return false;
        }
        NetworkSignature networkSignature = (NetworkSignature) obj;
        return gd.l_2.a(this.network, networkSignature.network) && this.blocked == networkSignature.blocked && this.internet == networkSignature.internet && this.validated == networkSignature.validated && this.notSuspended == networkSignature.notSuspended && gd.l_2.a(this.iface, networkSignature.iface) && gd.l_2.a(this.addresses, networkSignature.addresses);
    }

    @Override
    public final int hashCode() {
        Object obj = this.network;
        // network and iface may be null and then contribute 0, but addresses is dereferenced
        // without a check, so it must not be null.
        int hash = l0.m_2.d(l0.m_2.d(l0.m_2.d(l0.m_2.d((obj == null ? 0 : obj.hashCode()) * 31, 31, this.blocked), 31, this.internet), 31, this.validated), 31, this.notSuspended);
        String str = this.iface;
        return this.addresses.hashCode() + ((hash + (str != null ? str.hashCode() : 0)) * 31);
    }

    public NetworkSignature(Object network, boolean blocked, boolean internet, boolean validated, boolean notSuspended, String iface, List addresses) {
        this.network = network;
        this.blocked = blocked;
        this.internet = internet;
        this.validated = validated;
        this.notSuspended = notSuspended;
        this.iface = iface;
        this.addresses = addresses;
    }
}
