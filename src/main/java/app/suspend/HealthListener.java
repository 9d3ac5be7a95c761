/*
 * Receives the previous status, the new status and the signal source of each health change.
 */
package app.suspend;

import app.vpn.protocol.HealthStatus;

public interface HealthListener {
    void onTransition(HealthStatus healthStatus, HealthStatus healthStatus2, SignalSource signalSource);
}
