package P3;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin runtime's Reflection under the name that the decompiled files call it by.
 */
public final class w_2 {
    private w_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
