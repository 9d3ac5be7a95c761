/*
 * Static wrappers over Compose runtime calls: node updates, snapshot state, effects, flow
 * collection and composition locals. Each method forwards its arguments to the library and keeps
 * no state of its own. Where the caller supplies no changed mask, the wrapper passes 0. That means
 * "unknown", so the runtime compares the keys and values itself rather than trusting the caller.
 */
package l0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MonotonicFrameClock;
import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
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
    public static void R(Function2 block, Object value, Composer composer) {
        // The remembered slot holds the last value applied, compared by equals. For example, with
        // 5 remembered, a new 5 does nothing, while a new 6 is stored and block is applied. On
        // first insertion there is nothing to compare, so block always runs.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            // The value is stored first so that the next recomposition compares against it.
            composer.updateRememberedValue(value);
            // Hands block and value to the composer to run against the current node.
            composer.apply(value, block);
        }
    }

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static MutableState K(Object value, Object policy) {
        // The policy arrives untyped; anything that is not a SnapshotMutationPolicy fails this
        // cast with ClassCastException.
        return SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy) policy);
    }

    public static MutableFloatState I(float value) {
        return PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** LaunchedEffect(key, block). */
    public static void e(Function2 block, Object key, Composer composer) {
        // The block is cancelled and restarted whenever key changes between recompositions.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** StateFlow.collectAsState(). */
    public static State v(StateFlow flow, Composer composer) {
        // An empty context means collection runs in the composition's own context. The State
        // starts at the flow's current value, since a StateFlow always has one.
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    public static State N(Object value, Composer composer) {
        // The returned State is set to value again on each recomposition.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void b(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        // The caller's changed mask is passed through unchanged.
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }

    /** The scope that rememberCoroutineScope() keeps, for the empty context. */
    public static CoroutineScope y(Composer composer) {
        // Each call makes a new scope, so the caller must keep it in a remembered slot.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** DisposableEffect(key1, key2, effect). */
    public static void d(Object key1, Object key2, Function1 effect, Composer composer) {
        // The effect is disposed and run again when either key changes.
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static MonotonicFrameClock F(CoroutineContext context) {
        // Fails when the context holds no MonotonicFrameClock.
        return MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }
}
