/*
 * Builds a table from each CollectionMode ordinal to a switch case number, so a switch on that
 * enum can branch on plain ints.
 */
package app.ads;

import ads.model.CollectionMode;

public abstract class CollectionModeSwitchMap {
    public static final int[] $SwitchMap$ads$model$CollectionMode;

    static {
        int[] iArr = new int[CollectionMode.values().length];
        // A missing constant throws NoSuchFieldError, which is ignored, leaving its slot at 0.
        try {
            iArr[CollectionMode.AUTOMATIC_COLLECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ads$model$CollectionMode = iArr;
    }
}
