package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable library calls for the helpers of UiHelpers that pass the composer themselves (Kotlin
 * lets only a composable function call a composable one).
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** SaveableStateHolder.SaveableStateProvider(key, content). */
    public static void saveableStateProvider(SaveableStateHolder holder, Object key, Function2 content, Composer composer, int changed) {
        holder.SaveableStateProvider(key, content, composer, changed);
    }

    /**
     * rememberSaveableStateHolder(): the holder is kept across recompositions and saved with the
     * parent registry (its implementation class is private to the library).
     */
    public static SaveableStateHolder rememberSaveableStateHolder(Composer composer) {
        return SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
    }
}
