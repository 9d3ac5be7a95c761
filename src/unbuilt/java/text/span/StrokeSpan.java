/*
 * Copies a draw style onto the TextPaint when text is drawn. The g_2.a style sets FILL. An h_2
 * style sets STROKE with its width, miter limit, join and cap, and clears the path effect. Any
 * other style leaves the paint unchanged, and a null paint is ignored.
 */
package text.span;

import P3.k_2;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.graphics.L_2;

import d0.e_2;
import d0.g_2;
import d0.h_2;

public final class StrokeSpan extends CharacterStyle implements UpdateAppearance {
    public final e_2 style;

    public StrokeSpan(e_2 style) {
        this.style = style;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint paint) {
        if (paint != null) {
            e_2 drawStyle = this.style;
            // This check comes first and returns at once, so a fill style never touches the stroke
            // settings.
            if (k_2.a(drawStyle, g_2.a)) {
                paint.setStyle(Paint.Style.FILL);
                return;
            }
            if (drawStyle instanceof h_2) {
                paint.setStyle(Paint.Style.STROKE);
                h_2 stroke = (h_2) drawStyle;
                paint.setStrokeWidth(stroke.a);
                paint.setStrokeMiter(stroke.b);
                int join = stroke.d;
                // The join code is tested in turn against 0, 1 and 2, giving MITER, ROUND and
                // BEVEL; if none matches, MITER is the fallback.
                paint.setStrokeJoin(L_2.q(join, 0) ? Paint.Join.MITER : L_2.q(join, 1) ? Paint.Join.ROUND : L_2.q(join, 2) ? Paint.Join.BEVEL : Paint.Join.MITER);
                int cap = stroke.c;
                // The cap code is tested in turn against 0, 1 and 2, giving BUTT, ROUND and
                // SQUARE; if none matches, BUTT is the fallback.
                paint.setStrokeCap(L_2.p(cap, 0) ? Paint.Cap.BUTT : L_2.p(cap, 1) ? Paint.Cap.ROUND : L_2.p(cap, 2) ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                stroke.getClass();
                // Any path effect already on the paint is cleared for stroked text.
                paint.setPathEffect(null);
            }
        }
    }
}
