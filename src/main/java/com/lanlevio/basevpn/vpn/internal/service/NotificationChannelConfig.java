package com.lanlevio.basevpn.vpn.internal.service;

public final class NotificationChannelConfig {
    public final String channelId;

    public final int notificationId;

    /**
     * Every instance has the same notification id 1; nothing is configurable.
     */
    public NotificationChannelConfig() {
        this.notificationId = 1;
        this.channelId = "vpn_notification_channel";
    }
}
