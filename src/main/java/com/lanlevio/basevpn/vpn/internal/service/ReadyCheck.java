package com.lanlevio.basevpn.vpn.internal.service;

/**
 * Tells whether the device user is unlocked (direct boot over), so that the service may touch
 * credential-protected storage such as the IPC sockets in filesDir.
 */
public interface ReadyCheck {
    boolean isReady();
}
