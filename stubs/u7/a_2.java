// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// its tables of review error codes (ReviewErrorCode), under the internal name that the app's code
// calls them by: a = the message for each code, b = the code's constant name.
package u7;

import java.util.HashMap;

public final class a_2 {
    public static final HashMap a = new HashMap();
    public static final HashMap b = new HashMap();

    static {
        a.put(-1, "The Play Store app is either not installed or not the official version.");
        a.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        a.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
        b.put(-2, "INVALID_REQUEST");
        b.put(-100, "INTERNAL_ERROR");
    }

    private a_2() {
    }
}
