package com.alsazo.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKt;

import app.flow.AuthManager;
import app.flow.PreferenceKeys;

import com.alsazo.app.data.model.VpnState;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * BOOT_COMPLETED reaches VpnRestoreReceiver from the manifest, and the restore runs only through
 * its gates. A restore that gets through ends in VpnManager.connect, which, while the internet is
 * paused (PROTECTED), answers with its pause message instead of starting: that message shows
 * that the restore ran, without a connect going out.
 */
@RunWith(RobolectricTestRunner.class)
public class BootRestoreTest {
    static final String PAUSED = "Internet is paused. Tap Restore internet before starting another connection.";
    Application app;
    AuthManager prefs;
    VpnManager manager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ReceiverEntryPoint graph = EntryPointAccessors.fromApplication(app, ReceiverEntryPoint.class);
        prefs = graph.getPreferencesProvider().get();
        manager = graph.getVpnManager().get();
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> PreferencesKt.edit(prefs.getDataStore(),
                (Function2<MutablePreferences, Continuation<? super Unit>, Object>) (p, c) -> {
                    p.set(PreferenceKeys.autoReconnect, true);
                    p.set(PreferenceKeys.keepVpnConnected, true);
                    p.set(androidx.datastore.preferences.core.PreferencesKeys.stringKey("last_server_id"), "nl-ams-1");
                    p.set(PreferenceKeys.selectedServer, "nl-ams-1");
                    return Unit.INSTANCE;
                }, cont));
        app.getSharedPreferences("verified_vpn_session", 0).edit().putBoolean("verified", true).commit();
        prefs.authToken.setValue("session-token");
        Settings.Global.putInt(app.getContentResolver(), "boot_count", 7);
        boot.ImageLoader.previousBootCount = 6;
        VpnController.state.setValue(VpnState.PROTECTED);
    }

    @After
    public void tearDown() {
        VpnController.reset();
        boot.ImageLoader.previousBootCount = null;
    }

    String bootAndWait(long waitMs) throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        long end = System.currentTimeMillis() + waitMs;
        while (manager.getPauseMessage().getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return manager.getPauseMessage().getValue();
    }

    @Test
    public void boot_withEveryGateOpen_restores() throws Exception {
        assertEquals(PAUSED, bootAndWait(5_000));
    }

    @Test
    public void boot_inTheSameBootAsTheLastStart_isSkipped() throws Exception {
        boot.ImageLoader.previousBootCount = 7;
        assertNull(bootAndWait(1_500));
    }

    @Test
    public void boot_withoutASignedInToken_isSkipped() throws Exception {
        prefs.authToken.setValue(null);
        assertNull(bootAndWait(1_500));
    }

    @Test
    public void boot_withoutAVerifiedSession_isSkipped() throws Exception {
        app.getSharedPreferences("verified_vpn_session", 0).edit().putBoolean("verified", false).commit();
        assertNull(bootAndWait(1_500));
    }
}
