package com.lanlevio.basevpn.vpn.internal.service;

/**
 * Where the service is in its life: created, running, tearing down, gone. It only moves forward.
 */
public enum ServiceLifecyclePhase {
    New, Running, Destroying, Destroyed
}
