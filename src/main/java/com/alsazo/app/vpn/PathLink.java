/*
 * Pairs an interface name with an address list and compares the two by value.
 */
package com.alsazo.app.vpn;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PathLink {
    public final String interfaceName;
    /**
     * Must not be null, since equals and hashCode call it directly; order matters, because
     * ArrayList equality compares element by element in sequence.
     */
    public final ArrayList addresses;

    public PathLink(String interfaceName, ArrayList addresses) {
        this.interfaceName = interfaceName;
        this.addresses = addresses;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PathLink)) {
                return false;
            }
            PathLink link = (PathLink) other;
            // The interface name may be null; two null names count as equal, and a null name
            // hashes to 0.
            if (!Intrinsics.areEqual(this.interfaceName, link.interfaceName)) return false;
            if (!this.addresses.equals(link.addresses)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.interfaceName;
        return this.addresses.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("PathLink(interfaceName=");
        sb2.append(this.interfaceName);
        sb2.append(", addresses=");
        sb2.append(this.addresses);
        sb2.append(")");
        return sb2.toString();
    }
}
