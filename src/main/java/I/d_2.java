/*
 * Forwards Compose runtime helpers with fixed trailing arguments. Most pass 0 as the changed mask,
 * and each one returns or does whatever the library call does. R alone has its own logic: it
 * compares the value with the composer's remembered slot before it applies block.
 */
package I;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose runtime's top-level helpers (Updater, SnapshotState, Effects, CompositionLocal) under
 * the name that the decompiled files call them by.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class d_2 {
    private d_2() {
    }

    /** Updater.set(value, block): runs block on the node when inserting or when the value changed. */
    public static void R(Composer composer, Function2 block, Object value) {
        // When inserting there is no earlier value, so block runs. Otherwise it runs only if value
        // differs by equals from the remembered one: 3 followed by 3 skips, while 3 followed by 4
        // runs.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            // The slot is updated before apply, so the next composition compares against this
            // value.
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static MutableState K(Object value, Object policy) {
        // The unchecked cast throws ClassCastException here if policy is not a
        // SnapshotMutationPolicy.
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy);
    }

    /** StateFlow.collectAsState(). */
    public static State u(StateFlow flow, Composer composer) {
        // EmptyCoroutineContext adds nothing to the context the flow is collected in. The two
        // zeros are the changed and defaults masks.
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static CompositionContext M(Composer composer) {
        return ComposablesKt.rememberCompositionContext(composer, 0);
    }

    public static State N(Object value, Composer composer) {
        // Each call writes value into the returned State, so long-running effects that read it see
        // the latest value without restarting.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** DisposableEffect(key, effect). */
    public static void c(Object key, Function1 effect, Composer composer) {
        // The effect is disposed and run again when key changes by equals; in d, a change in
        // either key does the same.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void g(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    public static void a(ProvidedValue value, Function2 content, Composer composer, int changed) {
        // Unlike the other helpers, a forwards the caller's changed mask.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** LaunchedEffect(key, block). */
    public static void e(Composer composer, Function2 block, Object key) {
        // When key changes, the running coroutine is cancelled and block starts again.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void d(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static State D(Function0 calculation) {
        // No composer is involved, so each call creates a new derived state; it is not remembered
        // across compositions.
        return SnapshotStateKt.derivedStateOf(calculation);
    }
}
