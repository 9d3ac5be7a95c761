/*
 * A fixed-size window onto part of a source list. Each index is shifted by the start offset before
 * reading the source. A nested subList builds a new window directly on the same source, so views
 * never stack.
 */
package collections.view;

import B3.e_2;

import M.c_2;

import java.util.List;

import app.holder.Closeables;

public final class SubListView extends e_2 {
    public final c_2 source;
    public final int offset;
    public final int size;

    public SubListView(c_2 source, int fromIndex, int toIndex) {
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source's d() size before the size is fixed; that size
        // stays the same afterwards.
        Closeables.r(fromIndex, toIndex, source.d());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int d() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        Closeables.p(index, this.size);
        return this.source.get(index + this.offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Closeables.r(fromIndex, toIndex, this.size);
        c_2 source = this.source;
        int i = this.offset;
        // Offsets add up. For example, a view at offset 3 asked for subList(1, 4) becomes source
        // range 4 to 7.
        return new SubListView(source, fromIndex + i, i + toIndex);
    }
}
