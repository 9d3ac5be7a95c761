package com.alsazo.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.SystemClock;

import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import dagger.hilt.android.EntryPointAccessors;

import java.net.InetSocketAddress;
import java.util.Collections;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Connect and disconnect through the app's tunnel service, to a server that the app fetches from
 * the backend stand-in (signed in for free). The host's part: Android delivers the
 * service's start commands (Robolectric runs no started service by itself), and a probe server on
 * 127.0.0.1 answers the tunnel's internet check in place of the internet.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = TunBuilderShadow.class)
public class ConnectDisconnectTest {
    static final String AMSTERDAM = "{\"id\":\"nl-ams-1\",\"name\":\"Amsterdam\",\"hostname\":\"ams1.servers.example\","
            + "\"country\":\"Netherlands\",\"country_code\":\"NL\",\"online\":true,\"access_tier\":\"free\",\"free_access\":true,"
            + "\"reality\":{\"enabled\":true,\"port\":443,\"uuid\":\"0c9e1d2f-3a4b-4c5d-8e6f-7a8b9c0d1e2f\","
            + "\"publicKey\":\"QW1zdGVyZGFtUmVhbGl0eVB1YmxpY0tleUZvclRlc3Q\",\"shortId\":\"a1b2c3d4\","
            + "\"serverName\":\"ams1.servers.example\",\"fingerprint\":\"chrome\"}}";

    @org.junit.BeforeClass
    public static void backend() throws Exception {
        System.setProperty(backend.BackendStandIn.BASE_URL_PROPERTY,
                backend.BackendStandIn.baseUrl(backend.BackendStandIn.start()));
    }

    HttpServer probes;
    int probeDelayMs;
    Application app;

    @Before
    public void setUp() throws Exception {
        probes = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        probes.createContext("/", exchange -> {
            try {
                Thread.sleep(probeDelayMs);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        probes.start();
        System.setProperty("alsazo.healthProbes", "http://127.0.0.1:" + probes.getAddress().getPort() + "/generate_204");
        app = RuntimeEnvironment.getApplication();
        // The user has granted the VPN permission: VpnService.prepare answers null.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        VpnController.reset();
        probes.stop(0);
        System.clearProperty("alsazo.healthProbes");
    }

    /** Publishes a start for server as the connect path does and delivers it to the service. */
    ServiceController<SingBoxTunnelService> start(Server server, VpnProtocol protocol, long deadlineMs) {
        String config = SingBoxConfig.buildServerConfig(server, null);
        long attemptId = VpnController.attemptGate.b(id -> {
            VpnController.beginConnecting(server.getId());
            return kotlin.Unit.INSTANCE;
        });
        VpnController.attemptGate.launch(attemptId, new StartTunnelAction(attemptId, deadlineMs, config, server.getId(),
                protocol, Collections.emptySet(), Collections.emptySet(), null, app));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(SingBoxTunnelService.ACTION_START, intent.getAction());
        return Robolectric.buildService(SingBoxTunnelService.class, intent).create().startCommand(0, 1);
    }

    static void await(VpnState state) throws InterruptedException {
        long end = System.currentTimeMillis() + 25_000;
        while (VpnController.state.getValue() != state && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(VpnController.errorMessage.getValue(), state, VpnController.state.getValue());
    }

    static String statusText(NotificationManager notifications) {
        Notification status = shadowOf(notifications).getNotification(41);
        return status == null ? null : String.valueOf(status.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void connect_opensTun_postsNotification_reportsConnected_thenDisconnectStopsService() throws Exception {
        Server server = BackendServersKt.fetchedServer((com.alsazo.app.UnblockApp) app, "nl-ams-1");
        ServiceController<SingBoxTunnelService> controller = start(server, VpnProtocol.ENHANCED, SystemClock.elapsedRealtime() + 30_000);

        await(VpnState.CONNECTED);
        SingBoxTunnelService service = controller.get();
        assertEquals("nl-ams-1", VpnController.detail.getValue());
        assertEquals(java.util.Arrays.asList("172.19.0.1/30"), TunBuilderShadow.addresses);
        assertTrue(TunBuilderShadow.tun.getFileDescriptor().valid());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String connectedText = VpnProtocol.ENHANCED.getDisplayName() + " \u00b7 nl-ams-1";
        long end = System.currentTimeMillis() + 5_000;
        while (!connectedText.equals(statusText(notifications)) && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(connectedText, statusText(notifications));
        assertEquals("vpn_status", shadowOf(notifications).getNotification(41).getChannelId());

        VpnManager manager = EntryPointAccessors.fromApplication(app, ReceiverEntryPoint.class).getVpnManager().get();
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> manager.disconnectAndWait(cont));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(SingBoxTunnelService.ACTION_STOP, stop.getAction());
        controller.withIntent(stop).startCommand(0, 2);
        await(VpnState.DISCONNECTED);
        end = System.currentTimeMillis() + 5_000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) Thread.sleep(10);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.activeRequest);
        assertTrue(!TunBuilderShadow.tun.getFileDescriptor().valid());
    }

    @Test
    public void start_thatOutlastsItsDeadline_failsWithTheTimeoutText() throws Exception {
        probeDelayMs = 4_000;
        Server server = new Gson().fromJson(AMSTERDAM, Server.class);
        start(server, VpnProtocol.ENHANCED, SystemClock.elapsedRealtime() + 1_000);

        await(VpnState.ERROR);
        assertEquals("Connection timed out after 30 seconds. Try another server or mode.",
                VpnController.errorMessage.getValue());
    }
}
