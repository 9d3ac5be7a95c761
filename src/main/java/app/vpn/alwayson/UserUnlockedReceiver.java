/*
 * Reacts to USER_UNLOCKED broadcasts by passing the action held by its UserUnlockReceiverRegistrar
 * on to a coroutine in that registrar's scope.
 */
package app.vpn.alwayson;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UserUnlockedReceiver extends BroadcastReceiver {
    public final UserUnlockReceiverRegistrar owner;

    public UserUnlockedReceiver(UserUnlockReceiverRegistrar registrar) {
        super();
        this.owner = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Other actions are ignored, and so is a broadcast arriving after unregister cleared
        // state.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.USER_UNLOCKED")) {
            return;
        }
        // Read once into a local, so a concurrent unregister cannot null it between the check and
        // its use.
        kotlin.jvm.functions.Function1 startVpnAction = owner.state;
        if (startVpnAction == null) {
            return;
        }
        // Hands owner.scope, a CoroutineName of user-unlocked and an UnlockWaiter wrapping the
        // action to a4.w_2.u.
        a4.w_2.u(owner.scope,
                new kotlinx.coroutines.CoroutineName("user-unlocked"),
                null, new UnlockWaiter(startVpnAction), 2);
    }
}
