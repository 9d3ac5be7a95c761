/*
 * Acts as two-argument composable content whose meaning depends on variant. Variant 0 treats
 * payload as a HomeViewModel and shows HomeComponentsKt.RatingDialog with a cached
 * dismissRatingCard reference. Any other variant treats payload as a String label. Both branches
 * skip the whole body when the mask test and composer.getSkipping() allow it.
 */
package app.home;

import home.HomeViewModel;

import app.coroutine.y1;

import components.HomeComponentsKt;

import i0.t2;

public final class PromptContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object payload;
    public PromptContent(int i, Object obj) {
        this.variant = i;
        this.payload = obj;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.variant) {
            case 0:

                // The mask 3 keeps the low two bits, and a result of 2 together with
                // composer.getSkipping() skips the group. For example, 6 passes and 7 does not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }

                HomeViewModel viewModel = (HomeViewModel) this.payload;
                // This replace group is closed before RatingDialog runs, so the remembered
                // reference sits in its own group.
                composer.startReplaceGroup(-26539073);
                boolean changed = composer.changedInstance(viewModel);
                Object dismissRef = composer.rememberedValue();
                // The dismissRatingCard reference is rebuilt only when composer.changedInstance reports a change
                // in viewModel or the stored value is the l0.l_2.a marker. Otherwise the stored
                // reference is reused.
                if (changed || dismissRef == l0.l_2.a) {
                    dismissRef = new y1(1, viewModel, HomeViewModel.class, "dismissRatingCard", "dismissRatingCard(Z)V", 0, 0, 4);
                    composer.updateRememberedValue(dismissRef);
                }
                composer.endReplaceGroup();
                HomeComponentsKt.RatingDialog((kotlin.jvm.functions.Function1) dismissRef, composer, 0);

                return kotlin.Unit.INSTANCE;
            default:

                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }

                // Here payload must be a String, or the cast throws ClassCastException.
                t2.b((String) payload, null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070);

                return kotlin.Unit.INSTANCE;

        }
    }
}
