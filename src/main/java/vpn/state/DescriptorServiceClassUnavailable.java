/*
 * A creation-error value that pairs a service class name with the IllegalArgumentException raised
 * while resolving it. VpnFailureReporter reports it as DESCRIPTOR_SERVICE_CLASS_UNAVAILABLE and
 * unwraps that exception as the cause.
 */
package vpn.state;

public final class DescriptorServiceClassUnavailable implements VpnCreationError {

    public final String serviceClassName;
    public final IllegalArgumentException source;

    public DescriptorServiceClassUnavailable(String serviceClassName, IllegalArgumentException source) {
        this.serviceClassName = serviceClassName;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DescriptorServiceClassUnavailable)) return false;
        DescriptorServiceClassUnavailable o = (DescriptorServiceClassUnavailable) other;
        if (!P3.k_2.a(serviceClassName, o.serviceClassName)) return false;
        return P3.k_2.a(source, o.source);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here. A Throwable hashes by identity, so two instances hash
        // alike only when they share the same exception object: a name hash h and exception hash s
        // give h*31+s.
        int result = serviceClassName.hashCode();
        result = result * 31 + source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DescriptorServiceClassUnavailable(serviceClassName=" + serviceClassName + ", source=" + source + ")";
    }
}
