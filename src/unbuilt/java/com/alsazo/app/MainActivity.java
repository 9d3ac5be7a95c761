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

import c.l0_2;
import c.m0_2;
import androidx.activity.ComponentActivity;
import c.s_2;
import c.t_2;
import c.u_2;
import c.v_2;
import c.w_2;
import c.x_2;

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
import dispatch.Dispatcher;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import g.b_2;

import gd.l_2;

import i3.t0_2;
import i3.u0_2;
import i3.v0_2;

import qd.a0_2;

import t4.p_2;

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

    public ApiClient apiService;
    public AuthManager userPreferences;
    public VpnActionRunner vpnRuntime;
    public VpnManager vpnSettings;

    public Dispatcher dispatcher;

    public final androidx.activity.result.ActivityResultLauncher vpnPermissionLauncher;

    public final androidx.activity.result.ActivityResultLauncher notificationPermissionLauncher;

    public final androidx.activity.result.ActivityResultLauncher vpnPrepareLauncher;

    public final Object lock = new Object();
    public volatile ActivityComponentManager activityComponentManager;
    public boolean componentCreated = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registration happens in the constructor because activity-result launchers must be registered
     * before the activity reaches STARTED; moving these calls into a later callback would throw.
     */
    public MainActivity() {
        addOnContextAvailableListener(new MainActivityInjector(this));
        // Both VPN launchers use the same contract argument and differ only in the handler index,
        // so swapping the indices swaps which result path each launcher triggers.
        this.vpnPermissionLauncher = this.registerForActivityResult(
                new b_2(1),
                new ActivityResultHandler(this, 0));
        this.notificationPermissionLauncher = this.registerForActivityResult(
                new b_2(0),
                new ResultCallbacks(7));
        this.vpnPrepareLauncher = this.registerForActivityResult(
                new b_2(1),
                new ActivityResultHandler(this, 1));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the field is volatile so a second thread never sees a partly
        // built manager, and the lock makes sure only one manager is ever created.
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
        // An unset field is never handed out as null; this path always ends in a throw.
        AuthManager preferences = this.userPreferences;
        if (preferences != null) {
            return preferences;
        } else {
            l_2.j("userPreferences");
            throw null;
        }
    }

    public final boolean isBatteryOptimizationIgnored() {
        PowerManager powerManager = null;
        // If the power service is missing or of another type, the result is false, the same as
        // "not exempt from battery optimization".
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
        // Wraps the default factory so view models are resolved through the Hilt activity
        // component rather than created reflectively.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreateBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is only fetched when the application hosts a generated component; otherwise
        // it stays null, which onDestroy tolerates.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are set only on an invalid holder, so a holder restored with valid extras
            // keeps them.
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: it performs super.onCreate and the Hilt saved-state setup that later
        // steps and view models depend on.
        this.onCreateBase(savedInstanceState);
        DiagnosticsLog.log("MainActivity", "onCreate savedInstanceState=" + (savedInstanceState != null));

        // Edge-to-edge system bars: transparent status bar, scrimmed navigation bar.
        l0_2 darkModeCheck = l0_2.u;
        m0_2 statusBarStyle = new m0_2(0, 0, darkModeCheck);
        m0_2 navigationBarStyle = new m0_2(s_2.a, s_2.b, darkModeCheck);
        View decorView = getWindow().getDecorView();
        l_2.e(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        l_2.e(resources, "view.resources");
        // The same dark-mode check is applied to both bars, using the decor view's resources so
        // the current configuration decides.
        boolean statusBarDark = (Boolean) darkModeCheck.invoke(resources);
        Resources navigationResources = decorView.getResources();
        l_2.e(navigationResources, "view.resources");
        boolean navigationBarDark = (Boolean) darkModeCheck.invoke(navigationResources);
        int sdkInt = Build.VERSION.SDK_INT;
        e7.f_2 edgeToEdge;
        // The SDK tiers run from newest to oldest; the first match wins, so a new tier must go
        // above the lower ones.
        if (sdkInt >= 30) {
            edgeToEdge = new x_2();
        } else if (sdkInt >= 29) {
            edgeToEdge = new w_2();
        } else if (sdkInt >= 28) {
            edgeToEdge = new v_2();
        } else if (sdkInt >= 26) {
            edgeToEdge = new u_2();
        } else {
            edgeToEdge = new t_2();
        }
        Window window = getWindow();
        l_2.e(window, "window");
        edgeToEdge.Q(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        Window cutoutWindow = getWindow();
        l_2.e(cutoutWindow, "window");
        edgeToEdge.q(cutoutWindow);

        // Insets controller for the current SDK level.
        Window controllerWindow = getWindow();
        View controllerDecorView = getWindow().getDecorView();
        p_2 keyboardController = new p_2(controllerDecorView);
        int controllerSdkInt = Build.VERSION.SDK_INT;
        nb.d_2 insetsController;
        if (controllerSdkInt >= 35) {
            insetsController = new v0_2(controllerWindow, keyboardController, 1);
        } else if (controllerSdkInt >= 30) {
            insetsController = new t0_2(controllerWindow, keyboardController, 1);
        } else if (controllerSdkInt >= 26) {
            insetsController = new u0_2(controllerWindow, keyboardController, 0);
        } else {
            insetsController = new t0_2(controllerWindow, keyboardController, 0);
        }
        insetsController.F(false);
        insetsController.E(false);

        // Reuses the SDK level read earlier. The notification permission is only requested at
        // runtime from API 33, so older releases never see the prompt.
        if (sdkInt >= 33 && a_2.a(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            DiagnosticsLog.log("MainActivity", "Requesting notification permission");
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
        }

        // Attach the Compose content, reusing an existing host view if there is one.
        androidx.compose.runtime.internal.ComposableLambdaImpl content = ComposableLambdas.thirdLambda;
        View existingChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (existingChild instanceof ComposeView) {
            existingView = (ComposeView) existingChild;
        } else {
            existingView = null;
        }
        // When a compose host already sits in the content frame, only its content is replaced. The
        // early return skips the view-tree owner setup, which that host already has.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Each owner is attached only when the decor view has none, so an owner set earlier stays
        // in place. This has to happen before setContentView so the compose view finds them when
        // it attaches.
        if (q0_2.f(rootView) == null) {
            q0_2.k(rootView, this);
        }
        if (q0_2.g(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (he.d_2.t(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, d.a_2.a);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreateBase skipped the holder setup; clearing only a holder that was
        // actually obtained.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // These three calls repeat on every resume, so whatever they start is not limited to the
        // first time the activity comes to the foreground.
        a0_2.x(q0_2.h(this), null, new EnhancedPresenceReporter(this, null, 1), 3);
        DiagnosticsLog.log("MainActivity", "onResume reconciling runtime state");
        a0_2.x(q0_2.h(this), kotlinx.coroutines.Dispatchers.getIO(), new BackgroundTaskLambda(this, null, 15), 2);
        a0_2.x(q0_2.h(this), null, new ActivityTaskCoroutine(this, null, 10), 3);
    }
}
