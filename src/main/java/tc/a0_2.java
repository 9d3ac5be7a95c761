package tc;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The Kotlin runtime's SetsKt under the name that the decompiled files call it by.
 */
public final class a0_2 {
    private a0_2() {
    }

    public static Set G(Object[] items) {
        return SetsKt.setOf(items);
    }
}
