// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// the connection to the Play Store's review service, under the internal name that the app's code
// calls it by. It binds to no service; its requests run on the main thread's handler.
package t7;

import android.os.Handler;
import android.os.Looper;

public final class j_2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The handler that the connection's requests run on. */
    public Handler a() {
        return handler;
    }
}
