/*
 * Composable body shared by three constants and switched by variant: 0 draws RootContent, 1 draws
 * a Surface whose content is ComposableSlotConstants.contentDefault, and any other value draws
 * BottomBar. Variant 1 therefore nests variant 0, so contentAlt ends up drawing the root content
 * inside the surface. Every branch returns Unit and skips its work when the change flags and the
 * composer allow it.
 */
package app.injection;

import bottomui.BottomBarKt;

import composable.ComposableLambda;

import composer.Composer;

import functions.BinaryFunction;

import rootui.RootContentKt;

import runtime.Unit;

import surface.SurfaceKt;

public final class ComposableSlotFunction implements BinaryFunction {
    public static final ComposableSlotFunction SLOT_CONTENT = new ComposableSlotFunction(0);
    public static final ComposableSlotFunction SCAFFOLD_CONTENT = new ComposableSlotFunction(1);
    public static final ComposableSlotFunction TOP_BAR_CONTENT = new ComposableSlotFunction(2);

    public final int variant;

    public ComposableSlotFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip this group when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RootContentKt.RootContent(0, composer);
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The slot passed in is contentDefault, which wraps SLOT_CONTENT, so the
                    // surface's content is RootContent.
                    SurfaceKt.Surface(androidx.compose.foundation.layout.c_2.c, null, 0L, 0L, 0.0F, null,
                            ComposableSlotConstants.contentDefault, composer, 12582918, 126);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda slotLambda = ComposableSlotConstants.contentDefault;
                    BottomBarKt.BottomBar(6, composer);
                }
                return unit;
            }
        }
    }
}
