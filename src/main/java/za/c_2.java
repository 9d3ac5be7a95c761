package za;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.regex.Matcher;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Material icons and Kotlin's regex search under the name that the decompiled files call them by.
 */
public final class c_2 {
    private c_2() {
    }

    /** Kotlin's Regex.find from the given index, for the matcher's pattern over the input. */
    public static MatchResult d(Matcher matcher, int startIndex, CharSequence input) {
        return new Regex(matcher.pattern()).find(input, startIndex);
    }

    /** Icons.Filled.Close. */
    public static ImageVector u() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Refresh. */
    public static ImageVector v() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }
}
