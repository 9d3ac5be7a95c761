package app.ads4;

/**
 * The ad-consent level that AdsManager.applyConsent works out from the UMP status and the TCF
 * strings: granted, denied (or not known), not required by UMP, or GDPR not applying.
 */
public enum ConnectionPhase {
    GRANTED,
    DENIED_OR_UNKNOWN,
    NOT_REQUIRED,
    GDPR_NOT_APPLICABLE
}
