/*
 * Logs each health transition as one DEBUG line under the configured tag, such as Health: SUSPECT
 * -> DEAD (source=..., reason=..., evidence=2). The line uses the source's display name and the
 * new status's reason and evidence.
 */
package app.suspend;

import app.vpn.protocol.HealthStatus;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;

public final class LoggingHealthListener implements HealthListener {
    public final VpnLogger logger;
    public final String tag;

    public LoggingHealthListener(VpnLogger logger, String tag) {
        this.logger = logger;
        this.tag = tag;
    }

    @Override
    public final void onTransition(HealthStatus previous, HealthStatus current, SignalSource source) {
        VpnLogger vpnLogger = logger;
        LogLevel logLevel = LogLevel.DEBUG;
        String str = tag;
        StringBuilder sb = new StringBuilder("Health: ");
        sb.append(previous.getState());
        sb.append(" -> ");
        sb.append(current.getState());
        sb.append(" (source=");
        sb.append(source.getDisplayName());
        sb.append(", reason=");
        // A null reason, as after a recordSuccess update, is printed as null.
        sb.append(current.getReason());
        sb.append(", evidence=");
        sb.append(current.getEvidence());
        sb.append(")");
        vpnLogger.log(logLevel, str, sb.toString(), null);
    }
}
