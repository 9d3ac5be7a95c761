/*
 * A creation-error value for a VPN service class that could not be loaded, pairing the class name
 * with the ClassNotFoundException. VpnFailureReporter reports it as VPN_SERVICE_CLASS_NOT_FOUND
 * and counts the cause by that exception's simple name.
 */
package vpn.state;

public final class VpnServiceClassNotFound implements VpnCreationError {

    public final String className;
    public final ClassNotFoundException source;

    public VpnServiceClassNotFound(String className, ClassNotFoundException source) {
        P3.k_2.f(className, "className");
        this.className = className;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VpnServiceClassNotFound)) return false;
        VpnServiceClassNotFound o = (VpnServiceClassNotFound) other;
        if (!P3.k_2.a(className, o.className)) return false;
        return P3.k_2.a(source, o.source);
    }

    @Override
    public final int hashCode() {
        // source must be non-null for hashing, as well as className.
        int result = className.hashCode();
        result = result * 31 + source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "VpnServiceClassNotFound(className=" + className + ", source=" + source + ")";
    }
}
