package app.login;

import theme.AppColors;

import i0.e1_2;

import androidx.compose.runtime.Composer;

public final class ContinueFreeButton implements kotlin.jvm.functions.Function2 {
    public static final ContinueFreeButton INSTANCE = new ContinueFreeButton();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 (binary 10) and composer.getSkipping() holds, the icon
        // is not emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            e1_2.b(za.c_2.u(), "Continue free", null, AppColors.textColor, composer, 48, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
