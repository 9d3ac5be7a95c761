/*
 * Names each origin of a health signal in two string forms. The display name is a hyphenated name
 * set for each constant. The metric name is derived from the constant's name in lower case with
 * underscores. For example, HEARTBEAT_TIMEOUT gives heartbeat-timeout and heartbeat_timeout.
 */
package app.suspend;

import java.util.Locale;

/** Where a health signal came from; its name goes into logs and metric keys. */
public enum SignalSource {
    EVENTS("events"),
    EVENTS_ERROR("events-error"),
    HEARTBEAT_TIMEOUT("heartbeat-timeout"),
    PROCESS_LIVENESS("process-liveness"),
    HEALTH_PING("health-ping"),
    STATE_SYNC_RPC("state-sync-rpc"),
    STATE_SYNC_RPC_EOF("state-sync-rpc-eof"),
    STATE_SYNC_RPC_ERROR("state-sync-rpc-error"),
    STATE_SYNC_RPC_HANDSHAKE("state-sync-rpc-handshake"),
    STATE_SYNC_RPC_IO("state-sync-rpc-io"),
    STATE_SYNC_RPC_RESTARTING("state-sync-rpc-restarting"),
    STATE_SYNC_SOCKET_MISSING("state-sync-socket-missing");

    public final String sourceName;

    SignalSource(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getDisplayName() {
        return sourceName;
    }

    public String getMetricName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
