package app.vpn;

import app.statesync.ServiceHelper;
import app.ui.AdbConnectTask;
import android.util.Log;
import com.alsazo.app.MainActivity;
import java.io.File;
import java.util.Collection;
import java.util.Set;

/**
 * The kinds of VpnEventHandler that belong to renamed library internals (kotlinx.coroutines' Mutex, DataStore's file watch) and to the older app's adb automation connect, moved here unchanged so that the SDK's kinds compile on their own. Not built.
 */
final class VpnEventHandlerOtherKinds {
    private static final kotlin.Unit unit = kotlin.Unit.INSTANCE;

    private VpnEventHandlerOtherKinds() {
    }

    static Object invoke(int kind, Object first, Object second, Object p) {
        switch (kind) {
            case 7: {
                // The Throwable is ignored, so the captured event is passed on whatever the
                // outcome.
                Throwable th = (Throwable) p;
                Object event = ((i4.b_2) second).e;
                i4.c_2 key = (i4.c_2) first;
                key.e(event);
                return unit;
            }
            case 5: { // cancels the scheduled runnable
                // The cause is ignored; the runnable is removed on every call.
                Throwable th = (Throwable) p;
                ((b4.d_2) first).f.removeCallbacks(
                        (L1.e_2) second);
                return unit;
            }
            case 6: { // file watch callback
                String name = (String) p;
                String watched = ((File) second).getName();
                // Only the watched file's bare name matches, since File.getName drops the
                // directory part.
                if (P3.k_2.a(name, watched)) {
                    c4.u_2 holder =
                            (c4.u_2) first;
                    Object result = holder.g.f(unit);
                    if (result instanceof c4.l_2) {
                        // retry the send, blocking the caller
                        c4.o_2 send = new c4.o_2(holder, null);
                        Object outcome = ((c4.m_2) a4.w_2.x(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, send)).a;
                    } else {
                        result = (kotlin.Unit) result;
                    }
                }
                return unit;
            }
            default: { // VPN permission result for the adb automation connect
                boolean granted = (Boolean) p;
                int requestCode = MainActivity.vpnRequestCode;
                // A denied permission is only logged; no connect task is started.
                if (!granted) {
                    Log.w("MainActivity",
                            "VPN permission not granted for adb automation connect");
                } else {
                    MainActivity activity =
                            (MainActivity) first;
                    a4.w_2.u(
                            androidx.lifecycle.N_2.g(activity), null, null,
                            new AdbConnectTask(activity, (String) second, null), 3);
                }
                return unit;
            }
        }
    }

    /**
     * The file goes to second and the channel to first, the reverse of argument order.
     */
    static VpnEventHandler fileWatchHandler(File file, c4.v_2 channel) {
        // file watch callback: captures the watched file and the channel
        return new VpnEventHandler(channel, 6, file);
    }
}
