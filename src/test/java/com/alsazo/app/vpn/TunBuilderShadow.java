package com.alsazo.app.vpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part of the tun: Android's VpnService.Builder parses text addresses with a libcore
 * call that the JVM lacks, and establish asks the system's VPN manager, which Robolectric does not
 * have; the split-tunnel apps are checked with the system's package service, which it lacks too.
 * This shadow parses the addresses with the JVM, checks the apps with the app's PackageManager (an
 * app that is not installed throws NameNotFoundException, as on a device) and records them, and
 * establish hands back a descriptor that stands for the tun interface.
 */
@Implements(VpnService.Builder.class)
public class TunBuilderShadow {
    /** The tun the last establish opened, the addresses it was given and the apps the builder took. */
    static volatile ParcelFileDescriptor tun;
    static final List<String> addresses = new ArrayList<>();
    public static final List<String> allowed = new ArrayList<>();
    public static final List<String> disallowed = new ArrayList<>();

    @RealObject VpnService.Builder builder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) throws Exception {
        addresses.add(address + "/" + prefixLength);
        return reflector(BuilderReflector.class, builder).addAddress(InetAddress.getByName(address), prefixLength);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) throws Exception {
        return reflector(BuilderReflector.class, builder).addDnsServer(InetAddress.getByName(address));
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws Exception {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        allowed.add(packageName);
        return builder;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws Exception {
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        disallowed.add(packageName);
        return builder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws Exception {
        File device = File.createTempFile("tun", null, RuntimeEnvironment.getApplication().getCacheDir());
        tun = ParcelFileDescriptor.open(device, ParcelFileDescriptor.MODE_READ_WRITE);
        return tun;
    }

    @ForType(VpnService.Builder.class)
    interface BuilderReflector {
        @Direct
        VpnService.Builder addAddress(InetAddress address, int prefixLength);

        @Direct
        VpnService.Builder addDnsServer(InetAddress address);
    }
}
