package com.lanlevio.basevpn.vpn.internal.service;

import app.statesync.SyncAdapter;
import android.content.Context;
import android.os.UserManager;

/**
 * kind decides how source is read. 0 means a BaseVpnService; any other value means a SyncAdapter
 * whose target is AlwaysOnCoordinatorDependencies. A mismatched pairing throws ClassCastException.
 */
public final class DirectBootStateProviderImpl implements ReadyCheck {
    public final int kind;
    public final Object source;

    public DirectBootStateProviderImpl(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean isReady() {
        // kind 0 asks the service itself; any other kind reads the user-unlock state through the app context
        switch (this.kind) {
            case 0:
                {
                    // The service's own check: whether the device user has been unlocked.
                    UserManager userManager = ((BaseVpnService) this.source).getApplicationContext().getSystemService(UserManager.class);
                    return userManager != null && userManager.isUserUnlocked();
                }
            default:
                {
                    Context context = ((AlwaysOnCoordinatorDependencies) ((SyncAdapter) this.source).target).appContext;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    UserManager userManager = context.getApplicationContext().getSystemService(UserManager.class);
                    // A missing UserManager counts as not unlocked instead of throwing.
                    return userManager != null && userManager.isUserUnlocked();
                }
        }
    }
}
