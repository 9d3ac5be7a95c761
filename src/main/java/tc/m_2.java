package tc;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin runtime's list builders under the name that the decompiled files call them by.
 */
public final class m_2 {
    private m_2() {
    }

    public static int T(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static List U(Object[] items) {
        return CollectionsKt.listOf(items);
    }

    public static void W() {
        CollectionsKt.throwIndexOverflow();
    }
}
