// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// its review service, under the internal name that the app's code calls it by. As in the library,
// it has a connection only where the Play Store app (com.android.vending) is installed.
package s7;

import android.content.Context;
import android.content.pm.PackageManager;

import c6.c2_2;

public final class g_2 {
    public static final c2_2 c = new c2_2("ReviewService");

    /** The connection to the Play Store's review service; null without the Play Store app. */
    public final t7.j_2 a;
    /** The package that asks for the review. */
    public final String b;

    public g_2(Context context) {
        this.b = context.getPackageName();
        this.a = playStoreInstalled(context) ? new t7.j_2() : null;
    }

    private static boolean playStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
