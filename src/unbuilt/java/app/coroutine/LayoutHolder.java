/*
 * Plain mutable record of six public fields with no behavior of its own.
 */
package app.coroutine;

public final class LayoutHolder {
    public r2.k_2 root;
    public r2.b_2 tracker;
    public k2.d_2 mover;
    public f2.i0_2 measureStyle;
    public Object payload;
    public long timestampNanos;
}
