package tc;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The Kotlin runtime's empty list under the name that the decompiled files call it by.
 */
public final class t_2 {
    public static final List t = CollectionsKt.emptyList();

    private t_2() {
    }
}
