package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The Kotlin runtime's shared empty list under the name that the decompiled files call it by. */
public final class DefaultProtocol {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private DefaultProtocol() {
    }
}
