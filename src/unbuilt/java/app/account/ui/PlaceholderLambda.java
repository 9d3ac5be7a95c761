/*
 * Composable two-argument lambda that draws an element wired to the stored callback. kind 0 uses
 * BottomBarItems.backItem as the icon, and any other value uses ComposableSingletons.backLambda.
 * Apart from the icon, both branches make the same w0_2.d call.
 */
package app.account.ui;

import F.w0_2;

import app.vpn.settings.ComposableSingletons;

public final class PlaceholderLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final kotlin.jvm.functions.Function0 content;

    public PlaceholderLambda(kotlin.jvm.functions.Function0 onClick, int i) {
        this.kind = i;
        this.content = onClick;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // When the low two bits of the changed mask equal 2 and the composer is skipping,
                // the inputs are reported unchanged, so the group is skipped and not drawn again.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl icon = BottomBarItems.backItem;
                    // The callback and the icon are the only variable arguments here; 196608 and
                    // 30 are fixed masks.
                    w0_2.d(this.content, null, false, null, null, icon, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambdaImpl icon2 = ComposableSingletons.backLambda;
                    w0_2.d(this.content, null, false, null, null, icon2, composer2, 196608, 30);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
