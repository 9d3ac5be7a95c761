package com.alsazo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.alsazo.app.vpn.BackendServersKt;
import com.alsazo.app.vpn.ConnectDisconnectTest;
import com.alsazo.app.vpn.LocalSocketShadow;
import com.alsazo.app.vpn.SingBoxTunnelService;
import com.alsazo.app.vpn.TunBuilderShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.flow.AuthManager;
import app.flow.PreferenceKeys;
import kotlin.Pair;

/**
 * Split tunnelling from the settings screen to the tun: apps picked on the app's own screen reach
 * the next tun that a connect from VpnManager.connect opens (against the backend stand-in, on the
 * device that ConnectDisconnectTest gives Robolectric). A class of its own: its connect runs in a
 * JVM of its own, apart from the other settings tests.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {TunBuilderShadow.class, LocalSocketShadow.class})
public class SplitTunnelTest {

    @org.junit.BeforeClass
    public static void backend() throws Exception {
        StartExample.backend();
    }

    @Test
    public void splitTunnel_pickedAppsReachTheNextTunnelsAllowedApps() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "org.example.browser";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(Robolectric.setupActivity(Activity.class).getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), browser);
        BackendServersKt.signInFree((UnblockApp) org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = SettingsDriver.startAtSettings().get();
        SettingsDriver.click(activity, "Split tunneling");
        SettingsDriver.frames(30);
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "Choose which apps use the VPN."));
        SettingsTest.waitFor(() -> Boolean.TRUE.equals(SettingsDriver.read().get(PreferenceKeys.splitTunnelEnabled)));
        SettingsDriver.click(activity, "Only listed apps use the VPN");
        SettingsTest.waitFor(() -> "SELECTED_APPS_VPN".equals(SettingsDriver.read().get(PreferenceKeys.splitTunnelModeV2)));
        SettingsDriver.frames(10);
        SettingsDriver.click(SettingsDriver.toggleNear(activity, "org.example.browser"));
        SettingsTest.waitFor(() -> SettingsDriver.read().get(PreferenceKeys.splitTunnelPackages) != null);

        Pair<Set<String>, Set<String>> apps = SettingsTest.resolve(activity.vpnSettings);
        Set<String> expected = new HashSet<>(AuthManager.Companion.getSplitTunnelingApps());
        expected.add("org.example.browser");
        expected.add(activity.getPackageName());
        assertEquals(expected, apps.getFirst());
        assertEquals(Collections.emptySet(), apps.getSecond());

        // The next tun, from VpnManager.connect, allows the picked apps that are installed (the
        // built-in list's apps are not, here, and the tun skips them).
        ConnectDisconnectTest device = new ConnectDisconnectTest();
        device.setUp();
        try {
            org.robolectric.android.controller.ServiceController<SingBoxTunnelService> tunnel = device.connect("de-fra-1");
            assertEquals(new HashSet<>(Arrays.asList("org.example.browser", activity.getPackageName())), new HashSet<>(TunBuilderShadow.allowed));
            assertEquals(Collections.emptyList(), TunBuilderShadow.disallowed);
            device.disconnect(tunnel);
        } finally {
            device.tearDown();
        }
    }
}
