/*
 * Binds and unbinds service connections while absorbing the platform's usual failure cases.
 * bindSafely refuses to bind to an installed package the system marks as stopped. Otherwise it
 * binds directly, or through A4.a_2.r on API 29 and later when an executor is given.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ServiceConnectionTracker {

    public static volatile ServiceConnectionTracker instance;
    public static final Object lock = new Object();

    public final void unbindSafely(final Context context, final T1.H_2 serviceConnection) {
        try {
            // Unbinding a connection that is not bound throws IllegalArgumentException; that and
            // the other two exceptions are swallowed, so a repeated unbind does nothing.
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalStateException ignored) {
        } catch (NoSuchElementException ignored) {
        }
    }

    public final boolean bindSafely(
            final Context context,
            final String str,
            final Intent intent,
            final T1.H_2 serviceConnection,
            Executor executor) {
        // Only an explicit component can be checked for a stopped package; an intent without one
        // goes straight to binding.
        final ComponentName component = intent.getComponent();
        if (component != null) {
            final String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package that is not installed is not treated as stopped: NameNotFoundException
                // is ignored and binding is still tried.
                final PackageManager packageManager = Y1.b_2.a(context).a.getPackageManager();
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((packageManager.getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (executor == null) executor = null;
        // The executor path is taken only from API 29, where bindService accepts an Executor;
        // older devices and a null executor use the plain call.
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            return context.bindService(intent, serviceConnection, 4225);
        } else {
            return A4.a_2.r(context, intent, executor, serviceConnection);
        }
    }
}
