/*
 * Application entry point that prepares process-wide state before any activity runs. onCreate
 * first injects the conversion tracker, which also calls the platform onCreate. It then records
 * the boot count in shared preferences, installs the crash handler and sets up the sing-box
 * library with internal, external and cache directories. Next it creates a notification channel
 * and registers lifecycle observers. Last, it starts the conversion tracker once, connecting
 * Firebase Analytics and marking installs that were updated rather than freshly installed. Static
 * flags on ImageLoader and DiagnosticsLog, and the started field on the tracker, keep each
 * one-time step from repeating.
 */
package com.alsazo.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;

import diagnostics.CrashReporter;
import diagnostics.DiagnosticsLog;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


import gd.l_2;

import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.SetupOptions;

import java.io.File;
import java.util.ArrayList;

import boot.ImageLoader;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import od.j_2;

import qd.a0_2;

import ads.events.ComponentContainer;

import kotlin.Result.Failure;

import ad.webview.CaptureSendAction;

import talnetix.ActivityTracker;
import core.AppComponent;
import app.di2.AppLifecycleObserver;
import app.di2.SingletonComponentImpl;

import tracking.ConversionTracker;

@HiltAndroidApp
public final class UnblockApp extends Application
        implements GeneratedComponentManagerHolder {

    public final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(
            new ComponentContainer(this));
    public boolean injected = false;

    public ConversionTracker conversionTracker;

    /**
     * The injected flag limits field injection to a single run. super.onCreate is called on every
     * call, which is why onCreate calls this method instead of calling super directly.
     */
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            AppComponent component = (AppComponent) this.applicationComponentManager.generatedComponent();
            ((UnblockApp) UnsafeCasts.unsafeCast(this)).conversionTracker =
                    (ConversionTracker) ((SingletonComponentImpl) component).conversionTrackerProvider.get();
        }

        super.onCreate();
    }

    @Override
    public final GeneratedComponentManager componentManager() {
        return this.applicationComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.applicationComponentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectDependencies();
        // Remember the boot count seen by the previous process start, then store the current one.
        if (!ImageLoader.bootCountRecorded) {
            Object bootCountResult;
            try {
                // A thrown error becomes a value tested against Failure below. In that case
                // bootCount is null, nothing is stored and bootCountRecorded stays false.
                bootCountResult = Settings.Global.getInt(getContentResolver(), "boot_count");
            } catch (Throwable error) {
                bootCountResult = id.a_2.j(error);
            }
            Integer bootCount = (Integer) (bootCountResult instanceof Failure ? null : bootCountResult);
            if (bootCount != null) {
                int currentBootCount = bootCount;
                SharedPreferences bootPreferences = getSharedPreferences("boot_session", 0);
                // Example: if 41 was stored and the device now reports 42, previousBootCount
                // becomes 41 and 42 is stored. On the very first run the key is absent, so
                // previousBootCount is null. The -1 default is never used because contains is
                // checked first.
                ImageLoader.previousBootCount = bootPreferences.contains("last_process_boot_count")
                        ? Integer.valueOf(bootPreferences.getInt("last_process_boot_count", -1)) : null;
                bootPreferences.edit().putInt("last_process_boot_count", currentBootCount).apply();
                ImageLoader.bootCountRecorded = true;
            }
        }
        // Install the crash handler once, chained to the previous default handler.
        DiagnosticsLog.appContext = getApplicationContext();
        if (DiagnosticsLog.initialized.compareAndSet(false, true)) {
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(previousHandler));
        }
        DiagnosticsLog.log("AppDiagnostics", "Diagnostics initialized");
        File externalFilesDir = this.getExternalFilesDir(null);
        // External storage can be unavailable, and then the working path falls back to the same
        // internal files directory used as the base path.
        if (externalFilesDir == null) {
            externalFilesDir = this.getFilesDir();
        }

        // The directories are created before Libbox.setup so that every path handed to it exists.
        // The library's log is capped at 1000 lines and debug is off.
        this.getFilesDir().mkdirs();
        externalFilesDir.mkdirs();
        this.getCacheDir().mkdirs();
        SetupOptions options = new SetupOptions();
        options.setBasePath(this.getFilesDir().getPath());
        options.setWorkingPath(externalFilesDir.getPath());
        options.setTempPath(this.getCacheDir().getPath());
        options.setLogMaxLines(1000L);
        options.setDebug(false);
        Libbox.setup(options);
        Log.i("UnblockApp", "Initialized sing-box " + Libbox.version());
        DiagnosticsLog.log("UnblockApp", "Application onCreate with sing-box TUN");
        // Notification channels exist only from API 26. The channel comes from retrofit2.b_2 and
        // has badges turned off before it is registered.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            NotificationChannel channel = retrofit2.b_2.a();
            retrofit2.b_2.n(channel);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        this.registerActivityLifecycleCallbacks(new ActivityTracker());
        ConversionTracker tracker = this.conversionTracker;
        // Same pattern as getUserPreferences in the activity: an injected tracker that is missing
        // ends in a NullPointerException.
        if (tracker == null) {
            l_2.j("conversionTracker");
            throw null;
        }
        // Conversion tracking: initialise Firebase once and mark already-updated installs.
        if (!tracker.started) {
            // The started flag is set before any check, so an unconfigured or failed start is not
            // retried during this process.
            tracker.started = true;
            // If either the app id or the API key counts as unset, the method returns here,
            // leaving firebaseAnalytics untouched and skipping the job launch at the end.
            if (ConversionTracker.isUnset("YOUR_FIREBASE_APP_ID")
                    || ConversionTracker.isUnset("YOUR_FIREBASE_API_KEY")) {
                Log.i("ConversionTracker", "Firebase not configured in this build; conversion events off");
                return;
            }
            Object analyticsResult;
            try {
                // An existing Firebase app is reused when the list gives one; only when the result
                // is null is a new app initialised. checkNotEmpty throws on an empty value, and
                // that error is caught below like any other.
                ArrayList apps = new ArrayList<>(FirebaseApp.getApps(tracker.context));
                FirebaseApp firebaseApp = (FirebaseApp) tc.l_2.h0(apps);
                if (firebaseApp == null) {
                    Context trackerContext = tracker.context;
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty("YOUR_FIREBASE_APP_ID", "ApplicationId must be set.");
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty("YOUR_FIREBASE_API_KEY", "ApiKey must be set.");
                    firebaseApp = FirebaseApp.initializeApp(trackerContext, new FirebaseOptions.Builder().setApplicationId("YOUR_FIREBASE_APP_ID").setApiKey("YOUR_FIREBASE_API_KEY").build());
                }
                Log.i("ConversionTracker", "Firebase initialised (" + firebaseApp.getName() + ")");
                analyticsResult = FirebaseAnalytics.getInstance(tracker.context);
            } catch (Throwable error) {
                analyticsResult = id.a_2.j(error);
            }
            // Any failure is only logged, and firebaseAnalytics ends up null, which skips the
            // rest.
            Throwable failure = sc.l_2.a(analyticsResult);
            if (failure != null) {
                Log.w("ConversionTracker", "Firebase init failed: " + failure.getMessage());
            }
            tracker.firebaseAnalytics = (FirebaseAnalytics) (analyticsResult instanceof Failure ? null : analyticsResult);
            if (tracker.firebaseAnalytics != null) {
                Context trackerContext = tracker.context;
                SharedPreferences trackerPreferences = trackerContext.getSharedPreferences("conversion_tracker", 0);
                // The key is written only on the first start with working analytics. If the
                // package info lookup fails, the key stays absent and the check runs again on the
                // next process start.
                if (!trackerPreferences.contains("first_vpn_connect_sent")) {
                    Object packageInfoResult;
                    try {
                        packageInfoResult = trackerContext.getPackageManager()
                                .getPackageInfo(trackerContext.getPackageName(), 0);
                    } catch (Throwable error) {
                        packageInfoResult = id.a_2.j(error);
                    }
                    PackageInfo packageInfo = (PackageInfo) (packageInfoResult instanceof Failure ? null : packageInfoResult);
                    if (packageInfo != null) {
                        // An update sets lastUpdateTime past firstInstallTime; for example, an
                        // install at 1000 and an update at 5000 store true, so a later first
                        // connect is not counted. On a fresh install the two times are equal and
                        // false is stored.
                        if (packageInfo.lastUpdateTime > packageInfo.firstInstallTime) {
                            trackerPreferences.edit().putBoolean("first_vpn_connect_sent", true).apply();
                            Log.i("ConversionTracker",
                                    "Existing install updated; first connect not counted as a conversion");
                        } else {
                            trackerPreferences.edit().putBoolean("first_vpn_connect_sent", false).apply();
                        }
                    }
                }
                // The job is launched on every process start where analytics are available,
                // whether or not the key was just written.
                a0_2.x(tracker.scope, null, new CaptureSendAction(tracker, null, 2), 3);
            }
        }
    }

}
