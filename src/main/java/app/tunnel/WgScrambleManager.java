package app.tunnel;

import android.content.Context;
import android.util.Log;

import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Manages the obfuscated WireGuard relay chain for one VPN session: a
 * {@link ProtectedUdpRelay} followed by a {@link ScrambleTunnel}.
 */
public final class WgScrambleManager {

    // ─── Constants ────────────────────────────────────────────────────────────

    private static final String TAG = "WgScrambleManager";

    /**
     * Local UDP ports used by the relays; waited on before and after each session.
     */
    private static final int SCRAMBLE_LOCAL_PORT = 51821;

    private static final int RELAY_PORT = 51822;

    // ─── Fields ───────────────────────────────────────────────────────────────

    public final Context context;

    public ProtectedUdpRelay udpRelay;

    public ScrambleTunnel scrambleRelay;

    // ─── Constructor ──────────────────────────────────────────────────────────

    public WgScrambleManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // ─── Port availability helper ─────────────────────────────────────────────

    /**
     * Polls until the given local UDP port on 127.0.0.1 can be bound again,
     * giving up with a warning after 3s.
     */
    public static void awaitPortRelease(int port) {
        // Comparing by subtraction keeps the test correct across clock wrap. At 100 ms per retry,
        // this allows about 30 probes.
        long deadline = System.currentTimeMillis() + 3000L;
        while (System.currentTimeMillis() - deadline < 0L) {
            try {
                final DatagramSocket probe = new DatagramSocket(null);
                Throwable error = null;
                try {
                    // The probe is closed in finally, so a successful check never leaves the port
                    // held by the probe itself.
                    probe.setReuseAddress(false);
                    probe.bind(new InetSocketAddress("127.0.0.1", port));
                } catch (Throwable e) {
                    error = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(probe, error);
                }
                return; // port is free
            } catch (BindException ignored) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    throw rethrowUnchecked(e);
                }
            } catch (Exception e) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                    throw rethrowUnchecked(ex);
                }
            }
        }
        // A timeout only logs. The caller continues as if the port were free.
        Log.w(TAG, "Local UDP port 127.0.0.1:" + port + " did not release within 3000ms");
    }

    // ─── start ────────────────────────────────────────────────────────────────

    /**
     * Starts the obfuscation relay chain for one VPN session.
     */
    public final void start(int serverPort, String serverIP, String serverPubKeyB64) {
        Intrinsics.checkNotNullParameter(serverIP, "serverIP");

        // Any previous chain is torn down first, so calling start twice never leaves two chains
        // running.
        stop();

        // Each wait can block for up to 3 s, on top of the waits inside stop.
        awaitPortRelease(SCRAMBLE_LOCAL_PORT);
        awaitPortRelease(RELAY_PORT);

        // Create and start the UDP relay
        ProtectedUdpRelay relay = new ProtectedUdpRelay(serverPort, context, serverIP);
        relay.start();
        this.udpRelay = relay;

        // Create and start the scramble relay
        ScrambleTunnel relay2 = new ScrambleTunnel(TAG, serverPubKeyB64);
        relay2.start();
        this.scrambleRelay = relay2;
    }

    // ─── stop ─────────────────────────────────────────────────────────────────

    /**
     * Stops the scramble relay and the UDP relay, then waits for their local ports.
     * Safe to call multiple times.
     */
    public final void stop() {
        // The relays stop in reverse of start order.
        ScrambleTunnel relay2 = this.scrambleRelay;
        if (relay2 != null) {
            Log.d(TAG, "Stopping wg-scramble");
            relay2.stop();
        }
        // Fields are cleared even when already null, so repeat calls only repeat the port waits.
        this.scrambleRelay = null;

        ProtectedUdpRelay relay = this.udpRelay;
        if (relay != null) {
            relay.stop();
        }
        this.udpRelay = null;

        // Wait for the local bindings to be released
        awaitPortRelease(SCRAMBLE_LOCAL_PORT);
        awaitPortRelease(RELAY_PORT);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
