package o1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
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

    /** rememberSaveable(inputs, saver, init); R8 dropped key (always null), the mask still counts it. */
    public static <T> T D(Object[] inputs, Saver<T, ? extends Object> saver, Function0<? extends T> init,
            Composer composer, int changed, int defaults) {
        return RememberSaveableKt.rememberSaveable(inputs, saver, null, init, composer, changed, defaults);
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
