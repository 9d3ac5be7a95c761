/*
 * Fills MainActivity's fields from the singleton component once. It gets the activity's component,
 * casts it down to ActivityComponentImpl to reach the singleton component, and reads the
 * AuthSessionStore and VpnManager providers.
 */
package app.injection;

import activitybase.ComponentContext;

import com.alsazo.app.MainActivity;

import contextlisteners.ContextListener;

import dagger.hilt.internal.UnsafeCasts;

import app.preferences.AuthSessionStore;

import app.tunnel.VpnManager;

public final class MainActivityInjector implements ContextListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void injectFields(ComponentContext componentContext) {
        // The flag is set before injecting, so any later call returns at once and the fields are
        // never assigned twice.
        if (!this.activity.injected) {
            this.activity.injected = true;
            MainActivityEntryPoint mainActivityEntryPoint = (MainActivityEntryPoint) this.activity.generatedComponent();
            MainActivity mainActivity = (MainActivity) UnsafeCasts.unsafeCast(this.activity);
            // This cast throws ClassCastException unless the activity's component is an
            // ActivityComponentImpl.
            SingletonComponentImpl singletonComponentImpl = ((ActivityComponentImpl) mainActivityEntryPoint).singletonImpl;
            mainActivity.userPreferences = (AuthSessionStore) singletonComponentImpl.contextProvider.get();
            mainActivity.pendingState = (VpnManager) singletonComponentImpl.vpnManagerProvider.get();
        }
    }
}
