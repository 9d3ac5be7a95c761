package tracking;

import android.content.Context;

import com.alsazo.app.vpn.VpnManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Firebase conversion tracking: UnblockApp starts it once (Firebase set up only when the keys are
 * real ones), the VPN state it watches logs first_vpn_connect and vpn_connected, and AdsManager
 * forwards the ad consent to its analytics.
 */
public final class ConversionTracker {
    /**
     * Countries (ISO 3166 codes, lower case) where analytics needs the user's consent: the EEA, the
     * United Kingdom and Switzerland.
     */
    public static final Set<String> restrictedCountries = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it", "lv", "lt", "lu",
            "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is", "li", "no", "gb", "ch")));

    public final Context context;
    public final VpnManager vpnManager;
    /** Background work of the tracker; SupervisorJob keeps one failure from ending the rest. */
    public final CoroutineScope scope;
    public boolean started;
    /** Null until Firebase is set up, and for good when it is not configured. */
    public FirebaseAnalytics firebaseAnalytics;

    public ConversionTracker(Context context, VpnManager vpnManager) {
        this.context = context;
        this.vpnManager = vpnManager;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    }

    /**
     * True for a Firebase key that is still unset: blank, or the "YOUR_FIREBASE_..." placeholder a
     * build carries until real keys are filled in.
     */
    public static boolean isUnset(String key) {
        return key.trim().isEmpty() || key.startsWith("YOUR_FIREBASE_");
    }
}
