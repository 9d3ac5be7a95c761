/*
 * Injects MainActivity's fields once its context becomes available, taking the singleton-scoped
 * AuthManager, ApiClient and VpnManager from the singleton component behind the activity
 * component.
 */
package app.di2;

import com.alsazo.app.MainActivity;
import com.alsazo.app.data.api.ApiClient;
import com.alsazo.app.vpn.VpnManager;

import dagger.hilt.internal.UnsafeCasts;

import app.flow.AuthManager;

public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MainActivity activity = this.activity;
        // The componentCreated flag limits injection to one run per activity instance, even if
        // this listener is called again.
        if (!activity.componentCreated) {
            activity.componentCreated = true;
            MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) activity.generatedComponent();
            MainActivity target = (MainActivity) UnsafeCasts.unsafeCast(activity);
            // The cast assumes the generated component is an ActivityComponentImpl; any other
            // class fails here with ClassCastException.
            SingletonComponentImpl singletonImpl = ((ActivityComponentImpl) entryPoint).singletonImpl;
            // These providers are DoubleCheck-wrapped, so the activity receives the same instances
            // that view models receive.
            target.userPreferences = (AuthManager) singletonImpl.authManager.get();
            target.endpointRefresher = (ApiClient) singletonImpl.apiClient.get();
            target.vpnSettings = (VpnManager) singletonImpl.vpnManager.get();
        }
    }
}
