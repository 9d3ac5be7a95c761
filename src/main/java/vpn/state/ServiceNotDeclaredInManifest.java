/*
 * A creation-error value naming, by simple class name, a VPN service missing from the manifest. It
 * holds no exception, so VpnFailureReporter logs it with a null cause and increments no cause
 * counter.
 */
package vpn.state;

public final class ServiceNotDeclaredInManifest implements VpnCreationError {

    public final String serviceSimpleName;

    public ServiceNotDeclaredInManifest(String serviceSimpleName) {
        this.serviceSimpleName = serviceSimpleName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceNotDeclaredInManifest)) return false;
        ServiceNotDeclaredInManifest o = (ServiceNotDeclaredInManifest) other;
        return P3.k_2.a(serviceSimpleName, o.serviceSimpleName);
    }

    @Override
    public final int hashCode() {
        return serviceSimpleName.hashCode();
    }

    @Override
    public final String toString() {
        return "ServiceNotDeclaredInManifest(serviceSimpleName=" + serviceSimpleName + ")";
    }
}
