/*
 * A creation-error value recording a package name whose package info lookup threw
 * NameNotFoundException. VpnFailureReporter reports it as PACKAGE_INFO_READ_FAILED and logs that
 * exception as the cause.
 */
package vpn.state;

import android.content.pm.PackageManager;

public final class PackageInfoReadFailed implements VpnCreationError {

    public final String packageName;
    public final PackageManager.NameNotFoundException source;

    public PackageInfoReadFailed(String packageName, PackageManager.NameNotFoundException source) {
        this.packageName = packageName;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PackageInfoReadFailed)) return false;
        PackageInfoReadFailed o = (PackageInfoReadFailed) other;
        if (!P3.k_2.a(packageName, o.packageName)) return false;
        return P3.k_2.a(source, o.source);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null. The result is packageName's hash times 31 plus the
        // exception's identity hash.
        int result = packageName.hashCode();
        result = result * 31 + source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "PackageInfoReadFailed(packageName=" + packageName + ", source=" + source + ")";
    }
}
