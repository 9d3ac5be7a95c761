/*
 * Runs one delivery attempt for a transport context, gated on connectivity, and always signals
 * completion. Through the connector's guard it first runs a b_2 task built over the event store.
 * It then calls the connector's a when the active network is connected, and otherwise runs a
 * RetryTask through the guard. If the guard throws a_2, the next attempt is scheduled directly
 * with attempt + 1.
 */
package transport.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import M1.h_2;

import F1.i_2;

import D1.b_2;

import N1.a_2;
import N1.c_2;

public final class NetworkGatedRunnable implements Runnable {
    public final int attempt;
    public final VpnConnector scheduler;
    public final Runnable onDone;
    public final i_2 transportContext;

    public NetworkGatedRunnable(VpnConnector scheduler, i_2 transportContext, int attempt, Runnable onDone) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attempt = attempt;
        this.onDone = onDone;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VpnConnector vpnConnector = this.scheduler;
        i_2 transportContext = this.transportContext;
        int attempt = this.attempt;
        Runnable onDone = this.onDone;
        c_2 guard = vpnConnector.f;
        try {
            M1.d_2 eventStore = vpnConnector.c;
            Objects.requireNonNull(eventStore);
            b_2 cleanUpTask = new b_2(2, eventStore);
            h_2 store = (h_2) guard;
            // This step runs before the network check, so it happens whether or not the attempt
            // proceeds.
            store.l(cleanUpTask);
            ConnectivityManager cMgr = (ConnectivityManager) vpnConnector.a.getSystemService("connectivity");
            NetworkInfo activeNetwork = cMgr.getActiveNetworkInfo();
            // A null NetworkInfo (no active network) and a network that is not yet connected both
            // take the retry branch.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                vpnConnector.a(transportContext, attempt);
            } else {
                store.l(new RetryTask(vpnConnector, transportContext, attempt));
            }
        } catch (a_2 ex) {
            // For example, a failure on attempt 2 hands attempt 3 to d.a, just as RetryTask would.
            vpnConnector.d.a(transportContext, attempt + 1, false);
        } finally {
            // onDone runs on every path, including when an unchecked exception escapes.
            onDone.run();
        }
    }
}
