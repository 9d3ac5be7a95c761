package app.vpn.protocol;

/** The health resolver's verdict on the service, in this order. */
public enum HealthState {
    HEALTHY, SUSPECT, DEAD, RECOVERING
}
