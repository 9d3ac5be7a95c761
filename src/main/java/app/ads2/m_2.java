package app.ads2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The R8-outlined helpers that the decompiled files call by this name: the data-class hash steps
 * and the compose node's composite-key-hash update.
 */
public final class m_2 {
    private m_2() {
    }

    /** One hash step for a Boolean field: (hash + field's hash) * multiplier. */
    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** One hash step for a Long field: (hash + field's hash) * multiplier. */
    public static int e(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The body of Updater.set for the composite key hash: remember the hash, then apply it to the node. */
    public static void n(int rememberedHash, Composer composer, int appliedHash, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(rememberedHash));
        composer.apply(Integer.valueOf(appliedHash), setter);
    }
}
