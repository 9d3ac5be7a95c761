/*
 * Owns the service's single notification. It creates a low-importance channel once and builds
 * ongoing, silent notifications. It puts the service in the foreground under notification id 1 and
 * later replaces that same id with state text. stopNotification removes both the foreground state
 * and the notification. Each method that posts calls createNotificationChannel first, so callers
 * need no setup order.
 */
package app.vpn2;

import com.alsazo.app.data.model.VpnState;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;


import androidx.core.app.NotificationCompat;

import logging.Logger;

public final class VpnNotificationController implements VpnNotifier {
    public final Service service;
    public final NotificationManager notificationManager;
    public final Logger logger;
    /**
     * Volatile, so the unlocked first check in createNotificationChannel sees a write made under
     * the lock on another thread.
     */
    public volatile boolean channelCreated;

    public VpnNotificationController(Service service, NotificationManager notificationManager, Logger logger) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        this.notificationManager = notificationManager;
        this.logger = logger;
    }

    public final void createNotificationChannel() {
        // Channels exist only from Android 8.0, so before that there is nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || this.channelCreated) {
            return;
        }
        // Double-checked: two threads that both passed the first test re-check under the lock, so
        // the channel is created only once.
        synchronized (this) {
            if (!this.channelCreated) {
                // This id must match the one given to NotificationCompat.Builder in
                // buildNotification; on 8.0 and later, a notification posted to a missing channel
                // is not shown.
                NotificationChannel channel = new NotificationChannel("vpn_notification_channel", "VPN", NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(false);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                this.notificationManager.createNotificationChannel(channel);
                this.channelCreated = true;
            }
        }
    }

    public final Notification buildNotification(String text) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.service, "vpn_notification_channel");
        builder.setContentTitle("VPN Service");
        builder.setContentText(text);
        builder.setSmallIcon(android.R.drawable.ic_menu_info_details);
        builder.setOngoing(true);
        builder.setCategory("service");
        builder.setOnlyAlertOnce(true);
        builder.setSilent(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setAutoCancel(false);
        // Before 8.0 there is no channel, so priority, vibration and sound are set on each
        // notification instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MIN);
            builder.setVibrate(new long[0]);
            builder.setSound(null);
        }
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    @Override
    public final void startForegroundNotification() {
        createNotificationChannel();
        Notification notification = buildNotification("VPN Service Running");
        // Id 1 is shared with updateNotification, so later updates replace this notification
        // rather than adding a second one.
        this.service.startForeground(1, notification);
        this.logger.d("Notification started");
    }

    @Override
    public final void updateNotification(VpnState state) {
        // Creating the channel here as well means an update posted before
        // startForegroundNotification still has a channel.
        createNotificationChannel();
        String message = "Notification updated with state: " + state;
        this.logger.d(message);
        String text;
        // The text is chosen by ordinal, so reordering the VpnState constants changes the
        // wording. Any further constant throws.
        switch (state.ordinal()) {
            case 0:
                text = "Ready for start";
                break;
            case 1:
                text = "Connecting...";
                break;
            case 2:
                text = "Connected";
                break;
            case 3:
                text = "Disconnecting";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Notification notification = buildNotification(text);
        this.notificationManager.notify(1, notification);
    }

    /** Flag 1 is Service.STOP_FOREGROUND_REMOVE, so the notification goes with the foreground state. */
    @Override
    public final void stopNotification() {
        this.service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        this.logger.debug("Notification stopped");
    }
}
