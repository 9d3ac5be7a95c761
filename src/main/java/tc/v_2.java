package tc;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The Kotlin runtime's empty set under the name that the decompiled files call it by.
 */
public final class v_2 {
    public static final Set t = SetsKt.emptySet();

    private v_2() {
    }
}
