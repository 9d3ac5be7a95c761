/*
 * A start policy that lets the start through when there is no saved config or the user is already
 * unlocked. Otherwise it blocks with WAITING_FOR_USER_UNLOCK unless isUserUnlocked returns true
 * for the saved config.
 */
package app.vpn.alwayson;

import kotlin.jvm.functions.Function1;

public final class UserUnlockGate implements AlwaysOnSystemStartPolicy {
    public final Function1 isUserUnlocked;

    public UserUnlockGate(Function1 isUserUnlocked) {
        this.isUserUnlocked = isUserUnlocked;
    }

    @Override
    public final BlockDecision decide(AlwaysOnSystemStartInput input) {
        String rawConfig = input.savedRawConfig;
        if (rawConfig == null || input.userUnlocked) return null;
        return ((Boolean) isUserUnlocked.invoke(rawConfig)).booleanValue() ? null : new BlockDecision("WAITING_FOR_USER_UNLOCK", true);
    }
}
