/*
 * Robolectric tests for the settings screen, each starting from cleared preferences and mostly
 * entering the screen through SettingsDriver.startAtSettings. They tap switches and rows, then
 * check what DataStore stored, which intents the activity or application started, what the
 * clipboard and toasts show, and what the reliability monitor service logs. Asynchronous effects
 * are awaited with waitFor, which keeps advancing frames until a condition holds or ten seconds
 * pass. VpnManager is taken straight from the Hilt singleton graph where a test needs to set its
 * state or call resolveAllowedApps.
 */
package com.alsazo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.datastore.preferences.core.Preferences;

import com.alsazo.app.data.model.SplitTunnelMode;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.diag.ReliabilityMonitorService;
import com.alsazo.app.vpn.VpnManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.flow.AuthManager;
import app.flow.PreferenceKeys;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The settings screen's jobs, driven from the app's start through its own screens. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /** The DataStore outlives one test's application in the same sandbox: each test starts from none stored. */
    @org.junit.Before
    public void clearStoredSettings() throws Exception {
        // Clearing happens before each test's activity starts, so every switch begins at its
        // default.
        SettingsDriver.edit(androidx.datastore.preferences.core.MutablePreferences::clear);
    }

    @Test
    public void toggles_areStoredAndKeptAfterTheActivityIsRecreated() throws Exception {
        ActivityController<MainActivity> controller = SettingsDriver.startAtSettings();
        MainActivity activity = controller.get();
        // With nothing stored, both switches read as on, so their defaults are on.
        assertTrue(SettingsDriver.isOn(activity, "Auto-reconnect"));
        assertTrue(SettingsDriver.isOn(activity, "Block ads"));
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "Auto-reconnect"));
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "Block ads"));
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "Reliability monitor"));
        // Waits for the last of the three writes before reading the first two back.
        waitFor(() -> Boolean.FALSE.equals(SettingsDriver.read().get(PreferenceKeys.reliabilityMonitorEnabled)));
        Preferences stored = SettingsDriver.read();
        assertEquals(false, stored.get(PreferenceKeys.autoReconnect));
        assertEquals(false, stored.get(PreferenceKeys.adBlockEnabled));

        // Recreate builds a new MainActivity; the checks below must go through the new instance,
        // not the old one.
        controller.recreate();
        MainActivity again = controller.get();
        // The recreated screen must show the settings rows again before its switches can be
        // inspected; thirty more frames let them show the stored values.
        waitFor(() -> !StartExample.texts(again).isEmpty() && StartExample.texts(again).contains("Auto-reconnect"));
        SettingsDriver.frames(30);
        assertFalse(SettingsDriver.isOn(again, "Auto-reconnect"));
        assertFalse(SettingsDriver.isOn(again, "Block ads"));
        assertFalse(SettingsDriver.isOn(again, "Reliability monitor"));
    }

    /** A protocol row, tapped while the tunnel is down, stores its protocol. */
    @Test
    public void protocolRow_storesItsProtocol() throws Exception {
        // "FORSURE" here is a protocol row's label, matched exactly by the driver.
        MainActivity activity = SettingsDriver.startAtSettings().get();
        SettingsDriver.click(activity, "FORSURE");
        waitFor(() -> "FORSURE".equals(SettingsDriver.read().get(PreferenceKeys.protocol)));
    }

    /** While the internet is paused the tunnel is still up, so a protocol row stores nothing. */
    @Test
    public void protocolRow_whileTheInternetIsPaused_changesNothing() throws Exception {
        MainActivity activity = SettingsDriver.startAtSettings().get();
        Object graph = ((dagger.hilt.internal.GeneratedComponentManager<?>) org.robolectric.RuntimeEnvironment.getApplication()).generatedComponent();
        VpnManager vpn = (VpnManager) ((app.di2.SingletonComponentImpl) graph).vpnManager.get();
        // Setting the state flow directly puts the tunnel in PROTECTED without a real connection.
        vpn.stateFlow.setValue(VpnState.PROTECTED);
        SettingsDriver.click(activity, "FORSURE");
        SettingsDriver.frames(30);
        // Null, not an old value, because the @Before clear removed any stored protocol.
        assertNull(SettingsDriver.read().get(PreferenceKeys.protocol));
    }

    /** resolveAllowedApps per mode: off tunnels all, direct mode excludes its list, selected mode includes its own. */
    @Test
    public void resolveAllowedApps_followsTheMode() throws Exception {
        Object graph = ((dagger.hilt.internal.GeneratedComponentManager<?>) org.robolectric.RuntimeEnvironment.getApplication()).generatedComponent();
        VpnManager vpn = (VpnManager) ((app.di2.SingletonComponentImpl) graph).vpnManager.get();
        String own = org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        // No split-tunnel keys stored: both the included set (first) and the excluded set (second)
        // are empty.
        assertEquals(new Pair<>(Collections.emptySet(), Collections.emptySet()), resolve(vpn));

        SettingsDriver.edit(p -> p.set(PreferenceKeys.splitTunnelEnabled, true));
        // Enabling split tunnelling alone uses the default mode, whose excluded set is
        // AuthManager's built-in restricted list.
        assertEquals(new Pair<>(Collections.emptySet(), AuthManager.Companion.getSplitTunnelingAppsRestricted()), resolve(vpn));

        SettingsDriver.edit(p -> p.set(PreferenceKeys.splitTunnelDirectPackagesV2, Collections.singleton("com.tencent.mm")));
        // A stored direct list replaces that built-in list, so second becomes exactly the one
        // stored package.
        assertEquals(Collections.singleton("com.tencent.mm"), resolve(vpn).getSecond());

        SettingsDriver.edit(p -> {
            p.set(PreferenceKeys.splitTunnelModeV2, SplitTunnelMode.SELECTED_APPS_VPN.name());
            p.set(PreferenceKeys.splitTunnelPackages, Collections.singleton("org.example.chat"));
        });
        // In SELECTED_APPS_VPN mode the stored package plus the app's own package are included and
        // nothing is excluded, for example {"org.example.chat", own} and {}.
        assertEquals(new Pair<>(new HashSet<>(Arrays.asList("org.example.chat", own)), Collections.emptySet()), resolve(vpn));
    }

    @Test
    public void batteryExemption_goesThroughTheLauncherAndIsRemembered() throws Exception {
        ActivityController<MainActivity> controller = SettingsDriver.startAtSettings();
        MainActivity activity = controller.get();
        // Before any request the status row reads "Optimized".
        assertTrue(StartExample.texts(activity).contains("Optimized"));
        SettingsDriver.click(activity, "Allow unrestricted battery use");
        // The request goes out as an activity started for a result, carrying the package URI of
        // this app.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.getAction());
        assertEquals("package:" + activity.getPackageName(), request.getDataString());

        // The exemption is granted on the shadow PowerManager before the result arrives, as the
        // system would have done.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // The stored flag shows the result reached the screen's result handler.
        waitFor(() -> Boolean.TRUE.equals(SettingsDriver.read().get(PreferenceKeys.batteryOptPrompted)));
        // Pausing and resuming gives the screen a resume in which to read the status again, after
        // which it shows "Unrestricted".
        controller.pause().resume();
        SettingsDriver.frames(30);
        assertTrue(StartExample.texts(activity).contains("Unrestricted"));
    }

    @Test
    public void aboutCard_linksOpenTheirPages_andDiagnosticsAreCopied() throws Exception {
        MainActivity activity = SettingsDriver.startAtSettings().get();
        assertEquals("https://website.example/privacy.html", opened(activity, "Privacy policy").getDataString());
        assertEquals("https://website.example/terms.html", opened(activity, "Terms of service").getDataString());
        assertEquals("https://website.example/support.html", opened(activity, "Support center").getDataString());
        assertEquals("https://website.example/delete-account.html", opened(activity, "Delete account").getDataString());
        Intent mail = opened(activity, "Email support");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@website.example", mail.getDataString());
        // More than one node shows "Always-on VPN"; index 1 takes the second in breadth-first
        // order, whose tap opens the system VPN settings.
        SettingsDriver.click(SettingsDriver.findAll(activity, "Always-on VPN").get(1));
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened(activity, "Battery settings").getAction());

        SettingsDriver.click(activity, "Copy support diagnostics");
        // The toast is the sign that the copy has finished, so the clipboard is read only after
        // it.
        waitFor(() -> activity.getString(R.string.support_diagnostics_copied).equals(ShadowToast.getTextOfLatestToast()));
        String report = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Passing the report as the message prints the whole text if the check fails.
        assertTrue(report, report.startsWith("Acmeshield Diagnostics\nVersion: ") && report.contains("\nAuto-Reconnect: Enabled\n"));
    }

    @Test
    public void reliabilityMonitor_isStartedAndStoppedByItsSwitch() throws Exception {
        MainActivity activity = SettingsDriver.startAtSettings().get();
        // With stores cleared the monitor starts on, so the first tap turns it off and sends the
        // stop action to the service.
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "Reliability monitor"));
        Intent stop = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ReliabilityMonitorService.ACTION_STOP, stop.getAction());
        SettingsDriver.frames(10);
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "Reliability monitor"));
        Intent start = shadowOf(activity.getApplication()).getNextStartedService();
        // The second tap turns it back on and sends the start action.
        assertEquals(ReliabilityMonitorService.ACTION_START, start.getAction());

        org.robolectric.android.controller.ServiceController<ReliabilityMonitorService> service =
                Robolectric.buildService(ReliabilityMonitorService.class, start).create().startCommand(0, 1);
        waitFor(() -> logged("snapshot trigger=" + ReliabilityMonitorService.ACTION_START));
        service.withIntent(stop).startCommand(0, 2);
        // Stop on start id 2 must end with the service stopping itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /**
     * A network change and a screen-on reach the monitor through the callback and receiver that it
     * registers; the self-heal runs once for a mismatch, then waits out its cooldown.
     */
    @Test
    public void reliabilityMonitor_selfHealHasACooldown() throws Exception {
        org.robolectric.android.controller.ServiceController<ReliabilityMonitorService> controller =
                Robolectric.buildService(ReliabilityMonitorService.class).create();
        ReliabilityMonitorService service = controller.get();
        // A real pause gives work begun in onCreate time to register its callback and receiver
        // before they are used.
        Thread.sleep(300);
        // The transport reports up while the state says disconnected.
        service.vpnManager.connectedState.setValue(true);
        android.net.ConnectivityManager connectivity = service.getSystemService(android.net.ConnectivityManager.class);
        // Calls every network callback registered with the shadow ConnectivityManager, as a
        // network becoming available would.
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        // The reconcile is expected to bring the connected flag back to false to match the
        // disconnected state.
        waitFor(() -> logged("self-heal reconcile trigger=network:onAvailable") && !service.vpnManager.getConnected().getValue());
        service.vpnManager.connectedState.setValue(true);
        // A second mismatch arrives by broadcast while the cooldown of the first heal still runs,
        // so the log must report a skip naming the earlier trigger.
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        waitFor(() -> logged("self-heal skipped trigger=broadcast:android.intent.action.SCREEN_ON lastTrigger=network:onAvailable"));
        controller.destroy();
    }

    private static boolean logged(String part) {
        // Only lines logged under the "ReliabilityMonitor" tag are searched, for any that contain
        // part.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ReliabilityMonitor")) {
            if (item.msg.contains(part)) return true;
        }
        return false;
    }

    /**
     * Returns the intent for the activity the tap started, the next one the shadow recorded.
     */
    private static Intent opened(MainActivity activity, String label) throws InterruptedException {
        SettingsDriver.click(activity, label);
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static Pair<Set<String>, Set<String>> resolve(VpnManager vpn) throws InterruptedException {
        // resolveAllowedApps is a suspend function, so it is called with runBlocking's
        // continuation; the result comes back as Object, hence the unchecked cast.
        return (Pair<Set<String>, Set<String>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> vpn.resolveAllowedApps(c));
    }

    /**
     * Unlike Supplier, ok may throw checked exceptions such as the InterruptedException from
     * SettingsDriver.read.
     */
    interface Check {
        boolean ok() throws Exception;
    }

    /**
     * The check runs before any frame, so a condition already true returns at once; otherwise five
     * frames pass per try until ten seconds are up, then it fails with "timed out".
     */
    static void waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!check.ok()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            SettingsDriver.frames(5);
        }
    }
}
