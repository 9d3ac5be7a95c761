/*
 * Listener that ignores every transition; CompositeHealthListener filters its shared INSTANCE out.
 */
package app.suspend;

import app.vpn.protocol.HealthStatus;

public final class NoOpHealthListener implements HealthListener {
    public static final NoOpHealthListener INSTANCE = new NoOpHealthListener();

    @Override
    public final void onTransition(HealthStatus previous, HealthStatus current, SignalSource source) {
    }
}
