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
 * have. This shadow parses the addresses with the JVM, and establish hands back a descriptor that
 * stands for the tun interface and records what the app asked for.
 */
@Implements(VpnService.Builder.class)
public class TunBuilderShadow {
    /** The tun the last establish opened, and the addresses it was given. */
    static volatile ParcelFileDescriptor tun;
    static final List<String> addresses = new ArrayList<>();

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
