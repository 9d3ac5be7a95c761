package ads.model;

/**
 * The placement an offerwall event is reported for: the default one, or the offerwall itself
 * (AdEventFilter emits OFFERWALL; VpnStatusLambda case 9 tests for DEFAULT).
 */
public enum OfferwallLocation {
    DEFAULT,
    OFFERWALL
}
