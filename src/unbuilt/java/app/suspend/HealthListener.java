package app.suspend;

import com.alsazo.app.vpn.HealthStatus;

/**
 * Receives the previous and new status after a change, while HealthResolver holds its lock.
 */
public interface HealthListener {
    void onTransition(HealthStatus healthStatus, HealthStatus healthStatus2, SignalSource signalSource);
}
