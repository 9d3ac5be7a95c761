package i0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material 3's buttons, Card, HorizontalDivider and the card and switch color defaults under the
 * name that the decompiled files call them by.
 *
 * <p>R8 dropped the parameters that were the same at every call; the changed and defaults masks
 * the callers pass still count the library's parameters, so they go on unchanged and the dropped
 * parameters are put back with the value they always had (null for an interaction source, a
 * border or an elevation that defaults to null). Where R8 dropped a mask too, the constant that
 * every call compiled to is written out. Library members whose JVM names are mangled for Color and
 * Dp are reached through method handles.
 */
public final class d2_2 {
    private static final MethodHandle HORIZONTAL_DIVIDER;
    private static final MethodHandle CARD_COLORS;
    private static final MethodHandle SWITCH_COLORS;

    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            HORIZONTAL_DIVIDER = lookup.findStatic(DividerKt.class, "HorizontalDivider-9IZ8Weo",
                    MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class,
                            int.class, int.class));
            CARD_COLORS = lookup.findVirtual(CardDefaults.class, "cardColors-ro_MJ88",
                    MethodType.methodType(CardColors.class, long.class, long.class, long.class, long.class,
                            Composer.class, int.class, int.class)).bindTo(CardDefaults.INSTANCE);
            Class<?>[] switchColorParams = new Class<?>[20];
            Arrays.fill(switchColorParams, 0, 16, long.class);
            switchColorParams[16] = Composer.class;
            switchColorParams[17] = int.class;
            switchColorParams[18] = int.class;
            switchColorParams[19] = int.class;
            SWITCH_COLORS = lookup.findVirtual(SwitchDefaults.class, "colors-V1nXRL4",
                    MethodType.methodType(SwitchColors.class, switchColorParams)).bindTo(SwitchDefaults.INSTANCE);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private d2_2() {
    }

    /** Button; R8 dropped interactionSource (always null). */
    public static void b(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    /** Card without onClick; R8 dropped border (always null). */
    public static void c(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation,
            Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        CardKt.Card(modifier, shape, colors, elevation, (BorderStroke) null, content, composer, changed, defaults);
    }

    /**
     * HorizontalDivider with an explicit color; R8 dropped the defaults mask, which was 2 (thickness
     * default) at every call.
     */
    public static void d(Modifier modifier, float thickness, long color, Composer composer, int changed) {
        try {
            HORIZONTAL_DIVIDER.invokeExact(modifier, thickness, color, composer, changed, 0b10);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /** IconButton; R8 dropped interactionSource (always null). */
    public static void e(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, (MutableInteractionSource) null, content, composer,
                changed, defaults);
    }

    /** OutlinedButton; R8 dropped elevation and interactionSource (always null). */
    public static void f(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, BorderStroke border, PaddingValues contentPadding,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, (ButtonElevation) null, border,
                contentPadding, (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    /** TextButton; R8 dropped elevation, border and interactionSource (always null). */
    public static void g(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, PaddingValues contentPadding,
            Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, (ButtonElevation) null, (BorderStroke) null,
                contentPadding, (MutableInteractionSource) null, content, composer, changed, defaults);
    }

    /**
     * CardDefaults.cardColors(containerColor = …): the other three colors take their defaults (mask
     * 14); R8 dropped them with both masks.
     */
    public static CardColors h(long containerColor, Composer composer) {
        try {
            return (CardColors) CARD_COLORS.invokeExact(containerColor, 0L, 0L, 0L, composer, 0, 0b1110);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, uncheckedThumbColor,
     * uncheckedTrackColor): the other twelve colors take their defaults.
     */
    public static SwitchColors j(long checkedThumbColor, long checkedTrackColor, long uncheckedThumbColor,
            long uncheckedTrackColor, Composer composer) {
        try {
            return (SwitchColors) SWITCH_COLORS.invokeExact(checkedThumbColor, checkedTrackColor, 0L, 0L,
                    uncheckedThumbColor, uncheckedTrackColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0,
                    0xFFFF & ~0b110011);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static RuntimeException rethrow(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        return e instanceof RuntimeException ? (RuntimeException) e : new UndeclaredThrowableException(e);
    }
}
