package vpn.state;

/** Which states a failure may turn into ServiceUnavailable: the active ones only, or any. */
public enum ServiceStatePolicy {
    ACTIVE_ONLY, ALLOW_NON_ACTIVE
}
