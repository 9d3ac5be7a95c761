/*
 * Hosts the Compose user interface and wires this activity into its Hilt component. The
 * constructor registers an injection listener and three result launchers, and onCreate then builds
 * the Hilt saved-state holder, sets up the system bars, asks for notification permission and
 * attaches the Compose content. onResume starts three background jobs every time the screen
 * returns. The component manager is created lazily and shared between componentManager and
 * generatedComponent, and onDestroy clears the saved-state holder set up in onCreateBase.
 */
package com.alsazo.app;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.flow.AuthManager;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.ResultCallbacks;

import com.alsazo.app.data.api.ApiClient;
import com.alsazo.app.vpn.VpnActionRunner;
import com.alsazo.app.vpn.VpnManager;

import app.di2.ActivityResultHandler;
import app.di2.ComposableLambdas;
import core.EnhancedPresenceReporter;
import app.di2.MainActivityInjector;

import app.home.BackgroundTaskLambda;
import ad.webview.ActivityTaskCoroutine;
import diagnostics.DiagnosticsLog;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


import gd.l_2;

import androidx.core.view.WindowInsetsControllerCompat;

import qd.a0_2;


import androidx.compose.ui.platform.ComposeView;

import z2.a_2;

/**
 * Activity host for the Compose app. The whole visible surface is built in
 * Compose; this class provides the lifecycle entry point, the Hilt component
 * wiring and the activity-result launchers.
 */
@AndroidEntryPoint
public final class MainActivity extends ComponentActivity
        implements GeneratedComponentManagerHolder {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * These four fields are public and are not assigned anywhere in this class; getUserPreferences
     * fails when userPreferences is still null.
     */
    public ApiClient endpointRefresher;
    public AuthManager userPreferences;
    public VpnActionRunner vpnRuntime;
    public VpnManager vpnSettings;

    public kotlin.jvm.functions.Function1 vpnPermissionCallback;

    public final androidx.activity.result.ActivityResultLauncher vpnPermissionLauncher;

    public final androidx.activity.result.ActivityResultLauncher notificationPermissionLauncher;

    public final androidx.activity.result.ActivityResultLauncher vpnPrepareLauncher;

    public final Object lock = new Object();
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads. The lock field guards that creation.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public boolean componentCreated = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public MainActivity() {
        // The listener runs when the activity's context becomes available during creation, so its
        // work is done before onCreate's own body runs.
        addOnContextAvailableListener(new MainActivityInjector(this));
        // Launchers must be registered before the activity is started, so all three are registered
        // in the constructor. The two start-for-result launchers share ActivityResultHandler and
        // are told apart only by the integer passed to it.
        this.vpnPermissionLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 0));
        this.notificationPermissionLauncher = this.registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ResultCallbacks(7));
        this.vpnPrepareLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 1));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.activityComponentManager;
    }

    public final AuthManager getUserPreferences() {
        // Never returns null: when the field is unset, l_2.j is called and then throw null raises
        // a NullPointerException.
        AuthManager preferences = this.userPreferences;
        if (preferences != null) {
            return preferences;
        } else {
            l_2.j("userPreferences");
            throw null;
        }
    }

    /** Resumed: a system prompt launched now shows over this screen. */
    public final boolean isInForeground() {
        return getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED);
    }

    public final boolean isBatteryOptimizationIgnored() {
        PowerManager powerManager = null;
        // Reports false both when the power service is unavailable and when it is not a
        // PowerManager, so callers cannot tell "not ignored" from "unknown".
        Object service = this.getSystemService("power");
        if (service instanceof PowerManager) {
            powerManager = (PowerManager) service;
        }

        if (powerManager == null) {
            return false;
        } else {
            return powerManager.isIgnoringBatteryOptimizations(this.getPackageName());
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory so view models can be created through the Hilt
        // activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreateBase(Bundle savedInstanceState) {
        // super.onCreate must run first, because the component manager and the view model creation
        // extras are not ready before it.
        super.onCreate(savedInstanceState);
        // The holder is only set up when the application hosts a generated component. Otherwise
        // savedStateHandleHolder stays null, which onDestroy checks for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.onCreateBase(savedInstanceState);
        DiagnosticsLog.log("MainActivity", "onCreate savedInstanceState=" + (savedInstanceState != null));

        // Edge-to-edge system bars: transparent status bar, scrimmed navigation bar.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0);
        // Navigation bar scrims use the library's default light and dark colours, while the status
        // bar scrims above are 0, which is transparent.
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim());
        // Saved before enable is called and used later for the notification permission check.
        int sdkInt = Build.VERSION.SDK_INT;
        // The library picks the implementation for the SDK level and sets up both bars, each
        // following the dark-mode check of the current configuration.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);

        // Insets controller for the current SDK level.
        Window controllerWindow = getWindow();
        View controllerDecorView = getWindow().getDecorView();
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(controllerWindow, controllerDecorView);
        // Applied after EdgeToEdge.enable, which sets icon appearance from the dark-mode check, so
        // passing false here overrides it. Both bars get light icons in either mode.
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);

        // POST_NOTIFICATIONS is only a runtime permission from API 33, so older devices skip the
        // request. The request is also skipped when the check returns 0. The result goes to
        // ResultCallbacks(7).
        if (sdkInt >= 33 && a_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            DiagnosticsLog.log("MainActivity", "Requesting notification permission");
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        }

        // Attach the Compose content, reusing an existing host view if there is one.
        kotlin.jvm.functions.Function2 content = ComposableLambdas.thirdLambda;
        View existingChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (existingChild instanceof ComposeView) {
            existingView = (ComposeView) existingChild;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            // Returning here skips the owner setup and setContentView below, since a reused view
            // is already attached.
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Each of the three checks installs this activity as an owner on the decor view only where
        // the lookup returns null, so an owner that is already there is kept. They run before
        // setContentView so the Compose view can find them when it attaches.
        if (q0_2.f(rootView) == null) {
            q0_2.k(rootView, this);
        }
        if (q0_2.g(rootView) == null) {
            androidx.lifecycle.ViewTreeViewModelStoreOwner.set(rootView, this);
        }
        if (he.d_2.t(rootView) == null) {
            androidx.savedstate.ViewTreeSavedStateRegistryOwner.set(rootView, this);
        }
        setContentView(composeView, d.a_2.a);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application did not host a generated component, because onCreateBase never
        // assigned it then.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Three jobs start on every resume, so their work repeats each time the activity returns
        // to the foreground. The second job is given Dispatchers.IO and the other two pass null.
        a0_2.x(q0_2.h(this), null, new EnhancedPresenceReporter(this, null, 1), 3);
        DiagnosticsLog.log("MainActivity", "onResume reconciling runtime state");
        a0_2.x(q0_2.h(this), kotlinx.coroutines.Dispatchers.getIO(), new BackgroundTaskLambda(this, null, 15), 2);
        a0_2.x(q0_2.h(this), null, new ActivityTaskCoroutine(this, null, 10), 3);
    }
}
