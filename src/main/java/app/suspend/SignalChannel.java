package app.suspend;

/**
 * The path a health signal travelled. Failures on two different channels within the resolver's
 * window are the evidence that the service is dead.
 */
public enum SignalChannel {
    EVENTS, HEARTBEAT, STATE_SYNC, PROCESS, PING
}
