/*
 * Declares the typed DataStore preference keys the app reads and writes. Each static field pairs a
 * stored name with the value type that lookups under it return: String, Long, Integer, Boolean or
 * a set of strings. The first three keys are set in their declarations and the rest in the static
 * block, and all of them are assigned before any field of the class can be read.
 */
package app.flow;

import androidx.datastore.preferences.core.Preferences;

/**
 * Abstract and holding only static members, so it works as a namespace and cannot be instantiated
 * directly.
 */
public abstract class PreferenceKeys {
    public static final Preferences.Key<String> freeUntil = new Preferences.Key<>("free_until");
    public static final Preferences.Key<Long> paywallShownAt = new Preferences.Key<>("paywall_shown_at");
    /**
     * Integer keys like this one read as null when nothing has been stored yet, so readers need
     * their own default, such as zero connects.
     */
    public static final Preferences.Key<Integer> successfulConnects = new Preferences.Key<>("successful_connects");
    public static final Preferences.Key<Boolean> ratingDone;
    public static final Preferences.Key<Integer> ratingAsks;
    public static final Preferences.Key<Integer> ratingLastAskConnect;
    public static final Preferences.Key<Boolean> paywallSeen;
    public static final Preferences.Key<String> username;
    public static final Preferences.Key<Boolean> rememberMe;
    public static final Preferences.Key<String> protocol;
    public static final Preferences.Key<String> selectedServer;
    public static final Preferences.Key<Boolean> autoReconnect;
    public static final Preferences.Key<Boolean> keepVpnConnected;
    public static final Preferences.Key<Boolean> killSwitch;
    public static final Preferences.Key<String> subscriptionType;
    public static final Preferences.Key<String> subscriptionExpires;
    public static final Preferences.Key<String> cachedServersJson;
    public static final Preferences.Key<Boolean> onboardingCompleted;
    public static final Preferences.Key<Boolean> batteryOptPrompted;
    public static final Preferences.Key<Boolean> adBlockEnabled;
    public static final Preferences.Key<Boolean> reliabilityMonitorEnabled;
    public static final Preferences.Key<Boolean> splitTunnelEnabled;
    /**
     * Holds a set of strings under its own name, separate from splitTunnelDirectPackagesV2, so a
     * value stored under one key is never returned by the other.
     */
    public static final Preferences.Key<java.util.Set<String>> splitTunnelPackages;
    public static final Preferences.Key<String> splitTunnelModeV2;
    public static final Preferences.Key<java.util.Set<String>> splitTunnelDirectPackagesV2;

    static {
        new Preferences.Key<Boolean>("rating_prompted");
        // The strings are the persisted names; renaming one here leaves values already saved under
        // the old name unread.
        ratingDone = new Preferences.Key<>("rating_done");
        ratingAsks = new Preferences.Key<>("rating_asks");
        ratingLastAskConnect = new Preferences.Key<>("rating_last_ask_connect");
        paywallSeen = new Preferences.Key<>("paywall_seen");
        username = new Preferences.Key<>("username");
        rememberMe = new Preferences.Key<>("remember_me");
        protocol = new Preferences.Key<>("protocol");
        selectedServer = new Preferences.Key<>("selected_server");
        autoReconnect = new Preferences.Key<>("auto_reconnect");
        keepVpnConnected = new Preferences.Key<>("keep_vpn_connected");
        killSwitch = new Preferences.Key<>("kill_switch");
        subscriptionType = new Preferences.Key<>("subscription_type");
        subscriptionExpires = new Preferences.Key<>("subscription_expires");
        cachedServersJson = new Preferences.Key<>("cached_servers_json");
        onboardingCompleted = new Preferences.Key<>("onboarding_completed");
        batteryOptPrompted = new Preferences.Key<>("battery_opt_prompted");
        adBlockEnabled = new Preferences.Key<>("ad_block_enabled");
        reliabilityMonitorEnabled = new Preferences.Key<>("reliability_monitor_enabled");
        splitTunnelEnabled = new Preferences.Key<>("split_tunnel_enabled");
        splitTunnelPackages = new Preferences.Key<>("split_tunnel_packages");
        splitTunnelModeV2 = new Preferences.Key<>("split_tunnel_mode_v2");
        splitTunnelDirectPackagesV2 = new Preferences.Key<>("split_tunnel_direct_packages_v2");
    }
}
