/*
 * A composable body whose drawing depends on the kind field. Kind 1 draws the back icon wired to
 * onBack. Any other kind throws IllegalArgumentException when it is invoked, not when it is built.
 */
package screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top-bar navigation icons chosen by kind. Kind 1 is the settings screen's back button.
 */
public final class BackButton implements Function2<Composer, Integer, Unit> {
    public final Function0 onBack;
    public final int kind;

    public BackButton(Function0 onBack, int kind) {
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Skips when the low two bits of changed equal 2, as for changed = 2 or 6, and the
        // composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1:
                ScreenPartsKt.BackIcon(this.onBack, composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("BackButton kind " + this.kind + " has no body here");
        }
    }
}
