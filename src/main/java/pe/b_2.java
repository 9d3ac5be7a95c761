package pe;

import androidx.core.graphics.TypefaceCompatUtil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Library helpers (coroutine contexts, channel flows, font files, Play services tasks) under the
 * name that the decompiled files call them by.
 */
public final class b_2 {
    private b_2() {
    }

    /** kotlinx.coroutines' ProducerScope.awaitClose(block). */
    public static Object f(ProducerScope<?> scope, Function0<Unit> block, Continuation<? super Unit> continuation) {
        return ProduceKt.awaitClose(scope, block, continuation);
    }

    /** CoroutineContext.plus: the first context combined with the second. */
    public static CoroutineContext F(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** androidx.core's TypefaceCompatUtil.copyToFile. */
    public static boolean m(File file, InputStream inputStream) {
        return TypefaceCompatUtil.copyToFile(file, inputStream);
    }

    /** Play services' Tasks.forResult. */
    public static <T> Task<T> u(T result) {
        return Tasks.forResult(result);
    }
}
