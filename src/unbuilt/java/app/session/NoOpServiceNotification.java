/*
 * Stateless two-argument callback that accepts a Service and NotificationParams, does nothing and
 * returns null; INSTANCE is the shared instance.
 */
package app.session;

import android.app.Service;
import functions.BinaryFunction;
import notification.NotificationParams;
import runtime.Intrinsics;

public final class NoOpServiceNotification implements BinaryFunction {
    public static final NoOpServiceNotification INSTANCE = new NoOpServiceNotification();

    @Override
    public final Object invoke(Object first, Object second) {
        // The casts throw ClassCastException for other types, and the checks that follow throw on
        // null.
        Service service = (Service) first;
        NotificationParams notificationParams = (NotificationParams) second;
        Intrinsics.checkNotNullParameter(service, "<unused var>");
        Intrinsics.checkNotNullParameter(notificationParams, "<unused var>");
        return null;
    }
}
