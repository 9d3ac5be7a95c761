/*
 * Named DataStore preference keys that the edit blocks in this package set, read and remove. Each
 * key's string is the name its value is stored under, so two keys built from the same string would
 * address one entry.
 */
package app.preferences;

import androidx.datastore.preferences.core.Preferences;

/** Key constants for DataStore<Preferences> */
public abstract class PreferenceKeys {
    /**
     * The keys are raw, so nothing here fixes a value type. The shown writers store Strings under
     * USERNAME, SELECTED_SERVER and both SUBSCRIPTION keys, and Booleans under REMEMBER_ME and the
     * on/off settings.
     */
    public static final Preferences.Key USERNAME = new Preferences.Key("username");
    public static final Preferences.Key REMEMBER_ME = new Preferences.Key("remember_me");
    public static final Preferences.Key PROTOCOL = new Preferences.Key("protocol");
    public static final Preferences.Key SELECTED_SERVER = new Preferences.Key("selected_server");
    public static final Preferences.Key AUTO_RECONNECT = new Preferences.Key("auto_reconnect");
    public static final Preferences.Key KEEP_VPN_CONNECTED = new Preferences.Key("keep_vpn_connected");
    public static final Preferences.Key KILL_SWITCH = new Preferences.Key("kill_switch");
    public static final Preferences.Key SUBSCRIPTION_TYPE = new Preferences.Key("subscription_type");
    public static final Preferences.Key SUBSCRIPTION_EXPIRES = new Preferences.Key("subscription_expires");
    public static final Preferences.Key ONBOARDING_COMPLETED = new Preferences.Key("onboarding_completed");
    public static final Preferences.Key BATTERY_OPT_PROMPTED = new Preferences.Key("battery_opt_prompted");
    public static final Preferences.Key AD_BLOCK_ENABLED = new Preferences.Key("ad_block_enabled");
}
