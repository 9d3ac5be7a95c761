/*
 * A start policy that runs one of two checks, chosen by checkKind; decide returns null to let the
 * start pass or a BlockDecision to stop it.
 */
package app.vpn.alwayson;

public final class PolicyGate implements AlwaysOnSystemStartPolicy {
    // 0 = entitlement check, any other value = saved config check
    public final int checkKind;

    public PolicyGate(int checkKind) {
        this.checkKind = checkKind;
    }

    @Override
    public final BlockDecision decide(AlwaysOnSystemStartInput input) {
        switch (checkKind) {
            case 0:
                return input.snapshot.alwaysOnAllowed
                        ? null
                        : new BlockDecision("ALWAYS_ON_NOT_ENTITLED", false);
            default:
                String rawConfig = input.savedRawConfig;
                // Null and zero-length configs are treated the same and both yield
                // NO_SAVED_CONFIG.
                boolean hasConfig = rawConfig != null && rawConfig.length() != 0;
                return hasConfig
                        ? null
                        : new BlockDecision("NO_SAVED_CONFIG", false);
        }
    }
}
