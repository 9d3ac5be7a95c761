/*
 * When executed, passes its transport context to the connector's d.a with the attempt count plus
 * one and false, and returns null. NetworkGatedRunnable runs it through the guard when the network
 * is down.
 */
package transport.scheduling;

import F1.i_2;

import N1.b_2;

public final class RetryTask implements b_2 {
    public final int attempt;
    public final VpnConnector scheduler;
    public final i_2 transportContext;

    public RetryTask(VpnConnector scheduler, i_2 transportContext, int attempt) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    @Override // N1.b_2
    public final Object execute() {
        this.scheduler.d.a(this.transportContext, this.attempt + 1, false);
        return null;
    }
}
