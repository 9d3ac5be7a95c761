/*
 * Tracks a float offset and shifts it so that a target rectangle fits in a container of the given
 * size along the current orientation. adjustOffset recomputes the shift only when the rectangle's
 * a or b coordinate differs from the last one seen. It then always passes the offset through
 * nb.d_2.k with 0 and contentSize minus containerSize.
 */
package app.coroutine;

import com.google.android.gms.internal.measurement.h4_2;

public final class ScrollAnchor {
    public static final h4_2 SAVER = nb.d_2.A(a0.j2_2.t, a0.h_2.E);
    public final l0.b1_2 anchorOffset;
    public d1.d_2 lastBounds;
    public final l0.b1_2 lastDelta;
    public long lastSize;
    public final l0.f1_2 mode;

    public ScrollAnchor(q.i0_2 orientation, float initialOffset) {
        this.anchorOffset = l0.d_2.I(initialOffset);
        this.lastDelta = l0.d_2.I(0.0f);
        this.lastBounds = d1.d_2.e;
        this.lastSize = f2.h0_2.b;
        this.mode = l0.d_2.K(orientation, l0.s0_2.y);
    }

    public final void adjustOffset(q.i0_2 orientation, d1.d_2 bounds, int containerSize, int contentSize) {
        float end;
        float delta;
        int maxOffset = contentSize - containerSize;
        this.lastDelta.h(maxOffset);
        float start = bounds.a;
        float top = bounds.b;
        d1.d_2 previousBounds = this.lastBounds;
        float previousStart = previousBounds.a;
        l0.b1_2 floatState = this.anchorOffset;
        if (start != previousStart || top != previousBounds.b) {
            q.i0_2 vertical = q.i0_2.Vertical;
            if (orientation == vertical) {
                start = top;
            }
            if (orientation == vertical) {
                end = bounds.d;
            } else {
                end = bounds.c;
            }
            float offset = floatState.g();
            float size = containerSize;
            float visibleEnd = offset + size;
            // Scroll just enough to bring the bounds into the visible range
            if ((end > visibleEnd) || (start < offset && end - start > size)) {
                delta = end - visibleEnd;
            } else if (start >= offset || end - start > size) {
                delta = 0.0f;
            } else {
                delta = start - offset;
            }
            floatState.h(floatState.g() + delta);
            this.lastBounds = bounds;
        }
        floatState.h(nb.d_2.k(floatState.g(), 0.0f, maxOffset));
    }
}
