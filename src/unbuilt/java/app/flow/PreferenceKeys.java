package app.flow;

import prefs.PreferencesKey;

/**
 * The strings are the stored key names. Renaming one leaves values saved under the old name
 * unread.
 */
public abstract class PreferenceKeys {
    public static final PreferencesKey FREE_UNTIL = new PreferencesKey("free_until");
    public static final PreferencesKey PAYWALL_SHOWN_AT = new PreferencesKey("paywall_shown_at");
    public static final PreferencesKey SUCCESSFUL_CONNECTS = new PreferencesKey("successful_connects");
    public static final PreferencesKey RATING_DONE;
    public static final PreferencesKey RATING_ASKS;
    public static final PreferencesKey RATING_LAST_ASK_CONNECT;
    public static final PreferencesKey PAYWALL_SEEN;
    public static final PreferencesKey USERNAME;
    public static final PreferencesKey REMEMBER_ME;
    public static final PreferencesKey PROTOCOL;
    public static final PreferencesKey SELECTED_SERVER;
    public static final PreferencesKey AUTO_RECONNECT;
    public static final PreferencesKey KEEP_VPN_CONNECTED;
    public static final PreferencesKey KILL_SWITCH;
    public static final PreferencesKey SUBSCRIPTION_TYPE;
    public static final PreferencesKey SUBSCRIPTION_EXPIRES;
    public static final PreferencesKey CACHED_SERVERS_JSON;
    public static final PreferencesKey ONBOARDING_COMPLETED;
    public static final PreferencesKey BATTERY_OPT_PROMPTED;
    public static final PreferencesKey AD_BLOCK_ENABLED;
    public static final PreferencesKey RELIABILITY_MONITOR_ENABLED;
    public static final PreferencesKey SPLIT_TUNNEL_ENABLED;
    public static final PreferencesKey SPLIT_TUNNEL_PACKAGES;
    /**
     * The _v2 keys use names distinct from SPLIT_TUNNEL_PACKAGES, so values stored under the older
     * and newer names are read independently. Each is a separate entry.
     */
    public static final PreferencesKey SPLIT_TUNNEL_MODE_V2;
    public static final PreferencesKey SPLIT_TUNNEL_DIRECT_PACKAGES_V2;

    static {
        new PreferencesKey("rating_prompted");
        RATING_DONE = new PreferencesKey("rating_done");
        RATING_ASKS = new PreferencesKey("rating_asks");
        RATING_LAST_ASK_CONNECT = new PreferencesKey("rating_last_ask_connect");
        PAYWALL_SEEN = new PreferencesKey("paywall_seen");
        USERNAME = new PreferencesKey("username");
        REMEMBER_ME = new PreferencesKey("remember_me");
        PROTOCOL = new PreferencesKey("protocol");
        SELECTED_SERVER = new PreferencesKey("selected_server");
        AUTO_RECONNECT = new PreferencesKey("auto_reconnect");
        KEEP_VPN_CONNECTED = new PreferencesKey("keep_vpn_connected");
        KILL_SWITCH = new PreferencesKey("kill_switch");
        SUBSCRIPTION_TYPE = new PreferencesKey("subscription_type");
        SUBSCRIPTION_EXPIRES = new PreferencesKey("subscription_expires");
        CACHED_SERVERS_JSON = new PreferencesKey("cached_servers_json");
        ONBOARDING_COMPLETED = new PreferencesKey("onboarding_completed");
        BATTERY_OPT_PROMPTED = new PreferencesKey("battery_opt_prompted");
        AD_BLOCK_ENABLED = new PreferencesKey("ad_block_enabled");
        RELIABILITY_MONITOR_ENABLED = new PreferencesKey("reliability_monitor_enabled");
        SPLIT_TUNNEL_ENABLED = new PreferencesKey("split_tunnel_enabled");
        SPLIT_TUNNEL_PACKAGES = new PreferencesKey("split_tunnel_packages");
        SPLIT_TUNNEL_MODE_V2 = new PreferencesKey("split_tunnel_mode_v2");
        SPLIT_TUNNEL_DIRECT_PACKAGES_V2 = new PreferencesKey("split_tunnel_direct_packages_v2");
    }
}
