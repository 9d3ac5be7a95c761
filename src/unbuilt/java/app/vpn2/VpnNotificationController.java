package app.vpn2;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;

import androidx.core.app.e_2;
import androidx.core.app.f_2;

import logging.Logger;

/**
 * Owns the single VPN notification, id 1, on channel "vpn_notification_channel". The start and
 * update paths both post under that id, so an update replaces the foreground notification instead
 * of adding a second one.
 */
public final class VpnNotificationController implements VpnNotifier {
    public final Service service;
    public final NotificationManager notificationManager;
    public final Logger logger;
    public volatile boolean channelCreated;

    public VpnNotificationController(Service service, NotificationManager notificationManager, Logger logger) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
        this.notificationManager = notificationManager;
        this.logger = logger;
    }

    public final void createNotificationChannel() {
        // Channels exist only from API 26. The volatile flag lets later calls skip the lock once
        // the channel has been made.
        if (Build.VERSION.SDK_INT < 26 || this.channelCreated) {
            return;
        }
        synchronized (this) {
            // This is checked again under the lock so that two threads that both passed the first
            // check create the channel only once.
            if (!this.channelCreated) {
                C0.f_2.h();
                NotificationChannel channel = C0.f_2.a();
                C0.f_2.i(channel);
                C0.f_2.v(channel);
                C0.f_2.y(channel);
                C0.f_2.A(channel);
                C0.f_2.C(channel);
                C0.f_2.D(channel);
                this.notificationManager.createNotificationChannel(channel);
                // The flag is set only after creation returns, so an exception leaves it false and
                // the next call retries.
                this.channelCreated = true;
            }
        }
    }

    public final Notification buildNotification(String str) {
        f_2 f2 = new f_2(this.service, "vpn_notification_channel");
        f2.e = f_2.b("VPN Service");
        f2.f = f_2.b(str);
        f2.q.icon = android.R.drawable.ic_menu_info_details;
        f2.c(2, true);
        f2.l = "service";
        f2.c(8, true);
        f2.r = true;
        f2.n = -1;
        f2.c(16, false);
        // Below API 26 there is no channel, so the quiet settings are put on the notification
        // itself.
        if (Build.VERSION.SDK_INT < 26) {
            f2.h = -2;
            f2.q.vibrate = new long[0];
            Notification notification = f2.q;
            notification.sound = null;
            notification.audioStreamType = -1;
            notification.audioAttributes = e_2.a(e_2.d(e_2.c(e_2.b(), 4), 5));
        }
        Notification a = f2.a();
        Intrinsics.checkNotNullExpressionValue(a, "build(...)");
        return a;
    }

    public final void startForegroundNotification() {
        createNotificationChannel();
        Notification notification = buildNotification("VPN Service Running");
        this.service.startForeground(1, notification);
        this.logger.d("Notification started");
    }

    public final void updateNotification(ConnectionState state) {
        createNotificationChannel();
        String message = "Notification updated with state: " + state;
        this.logger.d(message);
        String text;
        // The text is chosen by ordinal, so reordering the ConnectionState constants changes the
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
}
