/*
 * Holds the registered USER_UNLOCKED receiver and the action it runs, and undoes that
 * registration.
 */
package app.vpn.alwayson;

import android.content.Context;

import logging.Logger;

public final class UserUnlockReceiverRegistrar {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final Logger logger;
    /**
     * Read by UserUnlockedReceiver on each broadcast; volatile, so a write made on another thread
     * is seen there.
     */
    public volatile kotlin.jvm.functions.Function1 state;
    public volatile UserUnlockedReceiver receiver;

    public UserUnlockReceiverRegistrar(
            final Context context,
            final kotlinx.coroutines.CoroutineScope scope,
            final Logger logger) {
        this.context = context;
        this.scope = scope;
        this.logger = logger;
    }

    public final void unregister() {
        final UserUnlockedReceiver broadcastReceiver = this.receiver;
        if (broadcastReceiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(broadcastReceiver);
        } catch (final Throwable th) {
            p3.a_2.V(th);
        }
        // Both fields are cleared even when unregistering failed. A broadcast that still arrives
        // then finds state null and does nothing, and a second call returns at once.
        this.receiver = null;
        this.state = null;
    }
}
