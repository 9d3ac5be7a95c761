/*
 * Static helpers around Android notification channels, a StrictMode thread-policy builder and view
 * autofill. Each helper makes one platform call with fixed ids, names or flags. The channels are
 * only built or read here and are never registered with a NotificationManager.
 */
package retrofit2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

import android.view.View;

public abstract class b_2 {
   public static NotificationChannel a() {
      return new NotificationChannel("vpn_status", "VPN Status", 2);
   }

   public static NotificationChannel b(NotificationManager manager) {
      // Returns null when no channel with this id exists on the manager.
      return manager.getNotificationChannel("com.google.android.gms.availability");
   }

   public static NotificationChannel c(String name) {
      return new NotificationChannel("com.google.android.gms.availability", name, 4);
   }

   public static void n(NotificationChannel channel) {
      channel.setDescription("Shows VPN connection status");
   }

   public static void p(StrictMode.ThreadPolicy.Builder builder) {
      builder.detectUnbufferedIo();
   }

   public static void x(View view) {
      view.setImportantForAutofill(1);
   }
}
