/*
 * Feeds per-line geometry from a text layout into a CursorAnchorInfo builder and returns that same
 * builder.
 */
package text.input;

import android.view.inputmethod.CursorAnchorInfo;

import text.input.i_2;

import f2.f0;

public abstract class CursorAnchorInfoUtils {
    // Adds the bounds of every line between the rect's top and bottom.
    public static final CursorAnchorInfo.Builder withCharacterBounds(CursorAnchorInfo.Builder builder, f0 layoutResult, d1.d_2 rect) {
        // If rect.e() holds, the builder is returned untouched.
        if (!rect.e()) {
            float top = rect.b;
            f2.n_2 paragraphs = layoutResult.b;
            int line = paragraphs.c(top);
            int lastLine = paragraphs.c(rect.d);
            if (line <= lastLine) {
                while (true) {
                    i_2.o(builder, layoutResult.f(line), paragraphs.d(line), layoutResult.g(line), paragraphs.b(line));
                    if (line == lastLine) {
                        return builder;
                    }
                    line++;
                }
            }
        }
        return builder;
    }
}
