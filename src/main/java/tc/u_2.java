package tc;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * The Kotlin runtime's empty map under the name that the decompiled files call it by.
 */
public final class u_2 {
    public static final Map t = MapsKt.emptyMap();

    private u_2() {
    }
}
