package o8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dagger's builder check, navigation-compose's LocalOwnersProvider and the cache of the
 * Icons.Filled.Check vector under the name that the decompiled files call them by.
 */
public final class b_2 {
    /** The Icons.Filled.Check vector, built by its first user and kept here. */
    public static ImageVector b;

    private b_2() {
    }

    /** navigation-compose's LocalOwnersProvider(entry, saveableStateHolder, content). */
    public static void d(NavBackStackEntry entry, SaveableStateHolder saveableStateHolder,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, saveableStateHolder, content, composer, changed);
    }

    /** Dagger's Preconditions.checkBuilderRequirement, class first. */
    public static <T> void q(Class<T> type, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
