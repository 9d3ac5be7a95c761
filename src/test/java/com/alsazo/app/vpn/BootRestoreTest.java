/*
 * Tests restoring a tunnel after a reboot, using ConnectDisconnectTest's helpers for the device
 * environment. A test connects, reboot() makes the next boot a new one and clears in-memory tunnel
 * state, and bootRestores sends BOOT_COMPLETED to the app and watches for a started service. In
 * the positive case, that start is delivered and the same server must connect. Each other case
 * changes one condition: a user disconnect, the same boot count, no auth token, or an unverified
 * session. It then expects no service start within two seconds. Static state in VpnController and
 * ImageLoader.previousBootCount is reset in tearDown.
 */
package com.alsazo.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import app.flow.AuthManager;

import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.home.HomeScreen;
import com.alsazo.app.MainActivity;

import dagger.hilt.android.EntryPointAccessors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tunnel that was up when the phone went off comes back after BOOT_COMPLETED (VpnRestoreReceiver
 * from the manifest, then VpnManager.restoreTunnel): it starts from the app's own connect, and the
 * user's disconnect from home keeps it off. The phone's part: the tunnel's process ends without a
 * stop, and the next boot has a new boot count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TunBuilderShadow.class, LocalSocketShadow.class})
public class BootRestoreTest {
    // Used as a helper instance: its setUp, tearDown, connect, deliverStart and nextStartedService
    // set up and drive the device for these tests.
    final ConnectDisconnectTest device = new ConnectDisconnectTest();
    Application app;
    AuthManager prefs;

    @BeforeClass
    public static void backend() throws Exception {
        ConnectDisconnectTest.backend();
    }

    @Before
    public void setUp() throws Exception {
        device.setUp();
        app = RuntimeEnvironment.getApplication();
        // The app's AuthManager, taken from the Hilt graph, so the tests can edit the auth token
        // the app holds.
        prefs = EntryPointAccessors.fromApplication(app, ReceiverEntryPoint.class).getPreferencesProvider().get();
    }

    @After
    public void tearDown() {
        HomeScreen.INSTANCE.finish();
        device.tearDown();
        // previousBootCount is static; clearing it keeps one test's boot count out of the next.
        boot.ImageLoader.previousBootCount = null;
    }

    /** The phone goes off with whatever runs and starts again: a new boot, and no tunnel in memory. */
    void reboot() {
        // Current boot count 7 against a previous 6 makes this boot a new one; VpnController.reset
        // drops the in-memory tunnel state, as if the process had ended.
        Settings.Global.putInt(app.getContentResolver(), "boot_count", 7);
        boot.ImageLoader.previousBootCount = 6;
        VpnController.reset();
    }

    /** BOOT_COMPLETED; true when the restore asked Android for the tunnel service within waitMs. */
    boolean bootRestores(long waitMs) throws InterruptedException {
        // setPackage makes the broadcast explicit, so it is delivered only to this app's
        // receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        long end = System.currentTimeMillis() + waitMs;
        // Idles the main looper on each pass so the receiver's main-thread work runs; peek leaves
        // the intent queued for deliverStart to take.
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return shadowOf(app).peekNextStartedService() != null;
    }

    @Test
    public void afterAConnect_bootReconnectsTheLastServer() throws Exception {
        device.connect("de-fra-1");
        reboot();

        assertTrue(bootRestores(10_000));
        device.deliverStart();
        ConnectDisconnectTest.await(VpnState.CONNECTED);
        // detail carries the connected server's id, so this shows the last server was the one
        // restored.
        assertEquals("de-fra-1", VpnController.detail.getValue());
    }

    @Test
    public void afterTheUsersDisconnect_bootLeavesItOff() throws Exception {
        MainActivity home = HomeScreen.INSTANCE.startSignedIn(false);
        HomeScreen.INSTANCE.see(home, "Frankfurt \u00b7 ENHANCED");
        HomeScreen.INSTANCE.click(home, "Connect");
        ServiceController<SingBoxTunnelService> controller = device.deliverStart();
        ConnectDisconnectTest.await(VpnState.CONNECTED);
        HomeScreen.INSTANCE.click(home, "Disconnect");
        // The stop that Disconnect requested is delivered to the same service with start id 2,
        // after the first start's id 1.
        controller.withIntent(device.nextStartedService()).startCommand(0, 2);
        ConnectDisconnectTest.await(VpnState.DISCONNECTED);
        HomeScreen.INSTANCE.finish();
        reboot();

        assertTrue(!bootRestores(2_000));
        // The receiver's log shows it read keepVpnConnected=false, so the missing start follows
        // from that flag and not from a slow restore.
        assertTrue(ShadowLog.getLogsForTag("VpnRestoreReceiver").stream()
                .anyMatch(log -> log.msg.contains("keepVpnConnected=false")));
    }

    @Test
    public void bootInTheSameBootAsTheLastStart_isSkipped() throws Exception {
        device.connect("de-fra-1");
        reboot();
        // Replaces reboot's previous count of 6 with 7, equal to the current boot count, so this
        // boot counts as the same boot as the last start.
        boot.ImageLoader.previousBootCount = 7;
        assertTrue(!bootRestores(2_000));
    }

    @Test
    public void bootWithoutASignedInToken_isSkipped() throws Exception {
        device.connect("de-fra-1");
        reboot();
        // Removes the signed-in token after the connect and before the boot.
        prefs.authToken.setValue(null);
        assertTrue(!bootRestores(2_000));
    }

    @Test
    public void bootWithoutAVerifiedSession_isSkipped() throws Exception {
        device.connect("de-fra-1");
        reboot();
        // Writes verified=false straight into the app's shared preferences, leaving the token and
        // the last connect in place.
        app.getSharedPreferences("verified_vpn_session", 0).edit().putBoolean("verified", false).commit();
        assertTrue(!bootRestores(2_000));
    }
}
