/*
 * Suspend step that takes the stored AlwaysOnPersistentState and applies
 * LegacyPrefsMigrationKt.withLegacyPrefs with the captured snapshot, $folded and the tag
 * "legacy-ce-post-unlock". It then marks the legacy migration complete.
 */
package app.alwayson;


public final class PostUnlockStep extends H3.i_2 implements O3.e_2 {
    public Object L$0;
    public final LegacyPrefsSnapshot $legacy;
    public final long $folded;

    public PostUnlockStep(LegacyPrefsSnapshot legacy, long folded, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$legacy = legacy;
        this.$folded = folded;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // create builds a fresh step that holds the state, and invokeSuspend then runs it at once
        // with Unit.
        return ((PostUnlockStep) create((AlwaysOnPersistentState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        PostUnlockStep postUnlockStep = new PostUnlockStep(this.$legacy, this.$folded, completion);
        postUnlockStep.L$0 = obj;
        return postUnlockStep;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        AlwaysOnPersistentState state = (AlwaysOnPersistentState) this.L$0;
        p3.a_2.t0($result);
        // Mask 63 keeps the first six fields of the migrated state and sets
        // legacyPrefsMigrationComplete to true.
        return AlwaysOnPersistentState.copy$default(LegacyPrefsMigrationKt.withLegacyPrefs(state, this.$legacy, this.$folded, "legacy-ce-post-unlock"), 0, false, 0L, null, 0L, null, true, 63);
    }
}
