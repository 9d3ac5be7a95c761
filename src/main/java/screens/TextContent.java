/*
 * Emits text content selected by kind. Kind 1 draws its text as a field label, kind 2 draws the
 * settings title, and any other kind throws IllegalArgumentException.
 */
package screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Text content lambdas chosen by kind. Kind 1 is a text field's label (UiHelpers.LoginTextField);
 * kind 2 is the settings screen's title.
 */
public final class TextContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final String text;

    public TextContent(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Skips when the low two bits of changed equal 2 and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1:
                ScreenPartsKt.FieldLabel(this.text, composer, 0);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 never reads text, so it may be null, as in SettingsScreenSingletons.
                ScreenPartsKt.SettingsTitle(composer, 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("TextContent kind " + this.kind + " has no body here");
        }
    }
}
