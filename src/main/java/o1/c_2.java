package o1;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * A merged helper (R8 put unrelated static members together) under the name that the decompiled
 * files call it by: Int.sp, rememberSaveable, Channel, stackTraceToString, and the caches of
 * material icons that the callers build on first use.
 */
public final class c_2 {
    /** The cached Icons.Filled.Check vector; the callers build and store it. */
    public static ImageVector c;

    /** The cached payment icon vector; the callers build and store it. */
    public static ImageVector d;

    private c_2() {
    }

    /**
     * The library's Channel$default (capacity, mask, marker) with onBufferOverflow and
     * onUndeliveredElement dropped by R8: both were defaults (SUSPEND, null) at every call. Mask bit 1
     * takes the default capacity, RENDEZVOUS (0).
     */
    public static <E> Channel<E> a(int capacity, int defaults, Object marker) {
        return ChannelKt.Channel((defaults & 1) != 0 ? 0 : capacity, BufferOverflow.SUSPEND, null);
    }

    /** Throwable.stackTraceToString(). */
    public static String r(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }

    /** Int.sp as a packed TextUnit. */
    public static long t(int value) {
        return TextUnitKt.getSp(value);
    }
}
