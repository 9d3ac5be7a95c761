package com.lanlevio.basevpn.vpn.internal.service;

import app.vpn2.VpnNotifier;
import logging.Logger;

/**
 * The controller's notifier: the service's foreground notification, and the logger that notifier
 * failures are reported to.
 */
public final class ActivityRetainedComponentBuilderImpl {
    public final VpnNotifier foregroundNotifier;
    public final Logger errorReporter;

    public ActivityRetainedComponentBuilderImpl(VpnNotifier foregroundNotifier, Logger errorReporter) {
        this.foregroundNotifier = foregroundNotifier;
        this.errorReporter = errorReporter;
    }
}
