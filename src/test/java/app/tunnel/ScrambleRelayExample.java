package app.tunnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.alsazo.app.UnblockApp;
import com.alsazo.app.data.model.ScrambleKeyResponse;
import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.vpn.BackendServersKt;
import com.alsazo.app.vpn.ReceiverEntryPoint;
import com.alsazo.app.vpn.VpnManager;

import dagger.hilt.android.EntryPointAccessors;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.BackendStandIn;
import okhttp3.mockwebserver.MockWebServer;
import scramble.ScramblePeer;

/**
 * The older version's WireGuard-scramble relay, run from its own classes under Robolectric; the
 * host's part only. The backend stand-in (stubs/backend) gives the server and its scramble key, the
 * scramble server is the UDP peer of stubs/scramble on 127.0.0.1 (the setting
 * unblock.scramble.server points the scramble servers at it), and Android's part is the device's
 * Wi-Fi network and its callbacks. The relay chain (WgScrambleManager: ProtectedUdpRelay, then
 * ScrambleTunnel) starts with the key that ServerConfigFetcher fetches; what WireGuard would send
 * to 127.0.0.1:51821 goes to the peer scrambled and comes back unscrambled; ScrambleHealthCheck
 * sees the chain alive, and, once its tunnel has died, gone: it tears the chain down.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrambleRelayExample {
    static final String SERVER = "us-nyc-1";

    static ScramblePeer peer;

    @BeforeClass
    public static void hosts() throws Exception {
        MockWebServer web = BackendStandIn.start();
        System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(web));
        peer = new ScramblePeer(((BackendStandIn) web.getDispatcher()).scrambleKeyOf(SERVER));
        System.setProperty(BackendStandIn.SCRAMBLE_SERVER_PROPERTY, "127.0.0.1:" + peer.port());
    }

    /**
     * Signs in for free, fetches the server and its scramble key through the app, and starts the
     * app's relay chain toward it on the device's network, which Android then announces.
     */
    static VpnManager startRelay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Server server = BackendServersKt.fetchedServer((UnblockApp) app, SERVER);
        VpnManager manager = EntryPointAccessors.fromApplication(app, ReceiverEntryPoint.class).getVpnManager().get();
        ScrambleKeyResponse key = (ScrambleKeyResponse) BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> new ServerConfigFetcher(manager, SERVER).apply2(scope, cont));

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(network, wifi);

        manager.scrambleHolder.start(key.getPort(), server.getHostname(), key.getScrambleKey());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, wifi);
        }
        return manager;
    }

    /** What WireGuard would get back for message, sent to the relay's local port. */
    static byte[] roundTrip(byte[] message) throws Exception {
        try (DatagramSocket wireGuard = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0))) {
            wireGuard.setSoTimeout(5_000);
            wireGuard.send(new DatagramPacket(message, message.length, new InetSocketAddress("127.0.0.1", 51821)));
            DatagramPacket answer = new DatagramPacket(new byte[65535], 65535);
            wireGuard.receive(answer);
            return Arrays.copyOf(answer.getData(), answer.getLength());
        }
    }

    static boolean listening(VpnManager manager) throws InterruptedException {
        return (Boolean) BuildersKt.runBlocking(Dispatchers.getUnconfined(), (Function2) new QueryStatusCoroutine(manager, null));
    }

    @Test
    public void relay_roundTrip_thenHealthCheckSeesItGone() throws Exception {
        VpnManager manager = startRelay();
        ProtectedUdpRelay relay = manager.scrambleHolder.udpRelay;
        System.out.println("relay: 127.0.0.1:51821 -> 127.0.0.1:51822 -> " + SERVER + " at 127.0.0.1:" + peer.port()
                + ", bound to " + relay.boundNetwork + ": " + shadowOf(relay.boundNetwork).isSocketBound(relay.relaySocket));
        byte[] message = new byte[2_000];
        new java.util.Random(1).nextBytes(message);
        System.out.println("2000 bytes sent in three scrambled chunks, answer the same: "
                + Arrays.equals(message, roundTrip(message)));

        manager.stateFlow.setValue(VpnState.CONNECTED);
        Job check = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> new ScrambleHealthCheck(manager).monitor(scope, cont));
        Thread.sleep(500);
        System.out.println("health check running, tunnel listening: " + listening(manager));
        manager.scrambleHolder.scrambleRelay.stop();
        System.out.println("scramble tunnel stopped");
        long end = System.currentTimeMillis() + 20_000;
        while (check.isActive() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VpnManager")) {
            System.out.println("log " + (item.type == Log.ERROR ? "E " : "W ") + item.msg);
        }
        System.out.println("state " + manager.stateFlow.getValue() + ", tunnel listening: " + listening(manager));
        assertEquals(VpnState.DISCONNECTED, manager.stateFlow.getValue());
        assertNull(manager.scrambleHolder.udpRelay);
    }
}
