/*
 * Describes one VPN protocol: a service class name, two socket names and a cache namespace. The
 * constructor stores the fields and then validates them, so a bad value ends construction with an
 * exception and no instance is handed back. Equality checks all four strings in declaration order,
 * and the hash is built in that same order.
 */
package app.vpn.protocol;

import app.naming.NameValidator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import support.HashHelper;
import app.util.StringBuilderUtils;

public final class VpnProtocolDescriptor {
    public final String serviceClassName;
    public final String rpcSocketName;
    public final String eventsSocketName;
    public final String cacheNamespace;

    public VpnProtocolDescriptor(String serviceClassName, String rpcSocketName, String eventsSocketName, String cacheNamespace) {
        // Only cacheNamespace gets an explicit null check; the other three values go straight to
        // the blank check and NameValidator.
        Intrinsics.checkNotNullParameter(cacheNamespace, "cacheNamespace");
        this.serviceClassName = serviceClassName;
        this.rpcSocketName = rpcSocketName;
        this.eventsSocketName = eventsSocketName;
        this.cacheNamespace = cacheNamespace;
        // Blank means empty or whitespace only, so a class name of three spaces is rejected with
        // IllegalArgumentException.
        if (StringsKt.isBlank(serviceClassName)) {
            throw new IllegalArgumentException("serviceClassName must not be blank");
        }
        // Each socket name is passed to NameValidator.validateName along with its own field name
        // as the second argument.
        NameValidator.validateName(rpcSocketName, "rpcSocketName");
        NameValidator.validateName(eventsSocketName, "eventsSocketName");
        if (StringsKt.isBlank(cacheNamespace)) {
            throw new IllegalArgumentException("cacheNamespace must not be blank");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VpnProtocolDescriptor)) {
            return false;
        }
        VpnProtocolDescriptor vpnProtocolDescriptor = (VpnProtocolDescriptor) o;
        String otherServiceClassName = vpnProtocolDescriptor.serviceClassName;
        if (!Intrinsics.areEqual(this.serviceClassName, otherServiceClassName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rpcSocketName, vpnProtocolDescriptor.rpcSocketName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventsSocketName, vpnProtocolDescriptor.eventsSocketName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheNamespace, vpnProtocolDescriptor.cacheNamespace)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The service class name hash times 31 seeds HashHelper.combineString with rpcSocketName,
        // whose result seeds it again with eventsSocketName, and the cacheNamespace hash is added
        // last.
        return this.cacheNamespace.hashCode() + HashHelper.combineString(this.eventsSocketName, HashHelper.combineString(this.rpcSocketName, this.serviceClassName.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VpnProtocolDescriptor(serviceClassName=");
        sb.append(this.serviceClassName);
        sb.append(", rpcSocketName=");
        sb.append(this.rpcSocketName);
        sb.append(", eventsSocketName=");
        sb.append(this.eventsSocketName);
        sb.append(", cacheNamespace=");
        return StringBuilderUtils.appendAndFinish(sb, this.cacheNamespace, ")");
    }
}
