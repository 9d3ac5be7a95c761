/*
 * A text span that sets an alpha and a shader on the paint each time text is drawn. The
 * constructor creates a state holder seeded with a fixed packed value, and a holder built from a
 * z_2 callback that receives this span. updateDrawState applies the alpha through k_2.b, then
 * installs whatever Shader that holder's getValue yields.
 */
package text.span;

import app.statesync.z_2;

import I.H_2;
import I.Y_2;
import I.d_2;
import I.l0_2;

import J0.k_2;

import a0.f_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.graphics.O_2;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final H_2 lazyShader;
    public final l0_2 offsetState;
    public final O_2 brush;

    public ShaderSpan(O_2 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.offsetState = d_2.K(new f_2(9205357640488583168L), Y_2.i);
        this.lazyShader = d_2.D(new z_2(11, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        k_2.b(paint, this.alpha);
        // The shader comes from the holder on every draw, so the span does not keep a Shader field
        // of its own.
        paint.setShader((Shader) this.lazyShader.getValue());
    }
}
