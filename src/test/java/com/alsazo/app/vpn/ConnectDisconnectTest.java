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
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Connect and disconnect from VpnManager.connect, to a server that the app fetches from the backend
 * stand-in (signed in for free); the server asks for the private transport, which runs on the
 * helper's stand-in (stubs/ump). The host's part: Android delivers the service's start commands
 * (Robolectric runs no started service by itself) and tells it about the device's network, the
 * device's AndroidKeyStore, native library dir and local sockets, and a probe server on 127.0.0.1
 * answers the tunnel's internet check in place of the internet.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {TunBuilderShadow.class, LocalSocketShadow.class})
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
    java.io.File noBackup;
    int probeDelayMs;
    Application app;
    VpnManager manager;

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
        // What a device has: its AndroidKeyStore, and the bundled helper in the native library
        // dir (the build installs the helper's stand-in, stubs/ump, under target/native).
        DeviceKeyStore.install();
        TunBuilderShadow.addresses.clear();
        TunBuilderShadow.allowed.clear();
        TunBuilderShadow.disallowed.clear();
        app.getApplicationInfo().nativeLibraryDir = new java.io.File("target/native").getAbsolutePath();
        // The user has granted the VPN permission: VpnService.prepare answers null.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        VpnController.reset();
        probes.stop(0);
        if (noBackup != null) kotlin.io.FilesKt.deleteRecursively(noBackup);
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

    /** The next service start that the app asked Android for. */
    Intent nextStartedService() throws InterruptedException {
        long end = System.currentTimeMillis() + 25_000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull(VpnController.errorMessage.getValue(), intent);
        return intent;
    }

    /**
     * Android's part of the device's network: the system tells the service's network callbacks
     * about the default network (Wi-Fi, validated), as it does on a device.
     */
    void deviceNetwork(SingBoxTunnelService service) throws InterruptedException {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[]{NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED}) {
            shadowOf(caps).addCapability(capability);
        }
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("wlan0");
        shadowOf(connectivity).setNetworkCapabilities(network, caps);
        shadowOf(connectivity).setLinkProperties(network, link);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(network);
            callback.onCapabilitiesChanged(network, caps);
            callback.onLinkPropertiesChanged(network, link);
        }
        long end = System.currentTimeMillis() + 5_000;
        while (service.getPaths().snapshots.getValue().network == null && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(network, service.getPaths().snapshots.getValue().network);
    }

    /**
     * Signs in for free and connects to serverId from VpnManager.connect; Android's part (the
     * service's start, the device's network, its short no-backup dir) is done as a device does it.
     */
    public ServiceController<SingBoxTunnelService> connect(String serverId) throws Exception {
        BackendServersKt.fetchedServer((com.alsazo.app.UnblockApp) app, serverId); // signs in for free
        manager = EntryPointAccessors.fromApplication(app, ReceiverEntryPoint.class).getVpnManager().get();
        BuildersKt.runBlocking(Dispatchers.getUnconfined(),
                (scope, cont) -> manager.connect(VpnProtocol.ENHANCED, serverId, false, null, cont));
        ServiceController<SingBoxTunnelService> controller = deliverStart();
        await(VpnState.CONNECTED);
        return controller;
    }

    /** Android starts the service that the app asked for, on the device's network and no-backup dir. */
    ServiceController<SingBoxTunnelService> deliverStart() throws Exception {
        Intent start = nextStartedService();
        assertEquals(SingBoxTunnelService.ACTION_START, start.getAction());
        ServiceController<SingBoxTunnelService> controller =
                Robolectric.buildService(SingBoxTunnelService.class, start).create();
        deviceNetwork(controller.get());
        // A device's no-backup dir (/data/user/0/<package>/no_backup) is short enough for the
        // helper's protect socket path; Robolectric's, under a temp dir named after the test, is not.
        if (noBackup == null) noBackup = java.nio.file.Files.createTempDirectory("nb").toFile();
        org.robolectric.util.ReflectionHelpers.setField(controller.get().getBaseContext(), "mNoBackupFilesDir", noBackup);
        controller.startCommand(0, 1);
        return controller;
    }

    /** Disconnects from VpnManager and delivers the service's stop as Android would. */
    public void disconnect(ServiceController<SingBoxTunnelService> controller) throws Exception {
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> manager.disconnectAndWait(cont));
        Intent stop = nextStartedService();
        assertEquals(SingBoxTunnelService.ACTION_STOP, stop.getAction());
        controller.withIntent(stop).startCommand(0, 2);
        await(VpnState.DISCONNECTED);
    }

    @Test
    public void connect_opensTun_reportsConnected_disconnectClosesIt() throws Exception {
        ServiceController<SingBoxTunnelService> controller = connect("de-fra-1");
        SingBoxTunnelService service = controller.get();
        assertEquals("de-fra-1", VpnController.detail.getValue());
        assertEquals(java.util.Arrays.asList("172.19.0.1/30"), TunBuilderShadow.addresses);
        assertTrue(TunBuilderShadow.tun.getFileDescriptor().valid());
        // The private transport runs: the helper's client, started by the service.
        ProcessHandle helper = ProcessHandle.current().children().filter(ProcessHandle::isAlive)
                .reduce((one, other) -> { throw new AssertionError("one helper process"); }).orElseThrow();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        String connectedText = VpnProtocol.ENHANCED.getDisplayName() + " \u00b7 de-fra-1";
        long end = System.currentTimeMillis() + 5_000;
        while (!connectedText.equals(statusText(notifications)) && System.currentTimeMillis() < end) Thread.sleep(10);
        assertEquals(connectedText, statusText(notifications));
        assertEquals("vpn_status", shadowOf(notifications).getNotification(41).getChannelId());

        disconnect(controller);
        end = System.currentTimeMillis() + 5_000;
        while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) Thread.sleep(10);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.activeRequest);
        assertTrue(!TunBuilderShadow.tun.getFileDescriptor().valid());
        helper.onExit().get(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, noBackup.list((dir, name) -> name.startsWith("ump-")).length);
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
