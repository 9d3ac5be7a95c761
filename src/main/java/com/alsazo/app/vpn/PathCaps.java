/*
 * Holds seven network flags read from Android's NetworkCapabilities: internet, not-VPN, validated,
 * not-suspended, Wi-Fi, Ethernet and not-metered. Instances are immutable value objects whose
 * equals, hashCode and toString take all seven flags into account, so two snapshots of the same
 * network state compare equal.
 */
package com.alsazo.app.vpn;

import android.net.NetworkCapabilities;
import android.os.Build;

import hashing.StringUtils;

public final class PathCaps {
    public final boolean notVpn;
    public final boolean internet;
    public final boolean notMetered;
    public final boolean validated;
    public final boolean wifi;
    public final boolean ethernet;
    public final boolean notSuspended;

    /**
     * Parameter order differs from field order; every argument is a boolean, so swapped arguments
     * compile without error and silently mix up flags.
     */
    public PathCaps(boolean internet, boolean notVpn, boolean validated, boolean notSuspended,
                       boolean wifi, boolean ethernet, boolean notMetered) {
        this.internet = internet;
        this.notVpn = notVpn;
        this.validated = validated;
        this.notSuspended = notSuspended;
        this.wifi = wifi;
        this.ethernet = ethernet;
        this.notMetered = notMetered;
    }

    /**
     * Reads the flags from the platform's capabilities. NOT_SUSPENDED exists from API 28; before
     * that a network is never reported as suspended.
     */
    public static PathCaps of(NetworkCapabilities caps) {
        boolean notSuspended = Build.VERSION.SDK_INT < 28
                || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        // Arguments follow the constructor order, not the field order: internet, notVpn,
        // validated, notSuspended, wifi, ethernet, notMetered.
        return new PathCaps(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN),
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                notSuspended,
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI),
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET),
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED));
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise every flag must match, and any other type
        // is unequal.
        if (this != other) {
            if (!(other instanceof PathCaps)) {
                return false;
            }
            PathCaps capabilities = (PathCaps) other;
            if (this.internet != capabilities.internet) return false;
            if (this.notVpn != capabilities.notVpn) return false;
            if (this.validated != capabilities.validated) return false;
            if (this.notSuspended != capabilities.notSuspended) return false;
            if (this.wifi != capabilities.wifi) return false;
            if (this.ethernet != capabilities.ethernet) return false;
            if (this.notMetered != capabilities.notMetered) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the first six flags through combineHash, starting from internet times 31, then
        // adds notMetered's hash, so each of the seven flags feeds the result.
        return Boolean.hashCode(this.notMetered) + StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(StringUtils.combineHash(Boolean.hashCode(this.internet) * 31, 31, this.notVpn), 31, this.validated), 31, this.notSuspended), 31, this.wifi), 31, this.ethernet);
    }

    @Override
    public String toString() {
        // Prints every flag by name, for example PathCaps(internet=true, notVpn=false, ...).
        StringBuilder sb2 = new StringBuilder("PathCaps(internet=");
        sb2.append(this.internet);
        sb2.append(", notVpn=");
        sb2.append(this.notVpn);
        sb2.append(", validated=");
        sb2.append(this.validated);
        sb2.append(", notSuspended=");
        sb2.append(this.notSuspended);
        sb2.append(", wifi=");
        sb2.append(this.wifi);
        sb2.append(", ethernet=");
        sb2.append(this.ethernet);
        sb2.append(", notMetered=");
        sb2.append(this.notMetered);
        sb2.append(")");
        return sb2.toString();
    }
}
