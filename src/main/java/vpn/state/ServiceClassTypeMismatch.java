/*
 * A creation-error value for a service class whose cast failed, pairing the class name with the
 * ClassCastException. VpnFailureReporter reports it as SERVICE_CLASS_TYPE_MISMATCH and unwraps
 * that exception.
 */
package vpn.state;

public final class ServiceClassTypeMismatch implements VpnCreationError {

    public final String className;
    public final ClassCastException source;

    public ServiceClassTypeMismatch(String className, ClassCastException source) {
        P3.k_2.f(className, "className");
        this.className = className;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceClassTypeMismatch)) return false;
        ServiceClassTypeMismatch o = (ServiceClassTypeMismatch) other;
        if (!P3.k_2.a(className, o.className)) return false;
        return P3.k_2.a(source, o.source);
    }

    @Override
    public final int hashCode() {
        // source must be non-null here, like className. The hash is className's hash times 31 plus
        // the exception's identity hash.
        int result = className.hashCode();
        result = result * 31 + source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ServiceClassTypeMismatch(className=" + className + ", source=" + source + ")";
    }
}
