package com.lanlevio.openvpn;

import app.vpn.protocol.VpnProtocolDescriptor;

import com.lanlevio.openvpn.service.OpenVPNService;

import java.util.Locale;

public abstract class OpenVpnIpcConfig {

    public static final VpnProtocolDescriptor config;

    static {
        // Cache namespace: lower-cased service class name, every character other than a-z and 0-9 replaced by '_'.
        String name = OpenVPNService.class.getName();
        // Locale.US avoids locale-specific case mapping, such as Turkish dotless i.
        String lower = name.toLowerCase(Locale.US);
        StringBuilder builder = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            // Only ASCII letters and digits are kept, so "com.lanlevio.openvpn.service.OpenVPNService"
            // becomes "com_lanlevio_openvpn_service_openvpnservice".
            if ((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                builder.append('_');
            }
        }
        String cacheNamespace = builder.toString();
        config = new VpnProtocolDescriptor(OpenVPNService.class.getName(), "openvpn_vpn_rpc.sock", "openvpn_vpn_events.sock", cacheNamespace);
    }

}
