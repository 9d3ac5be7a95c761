/*
 * Iterator with two modes chosen by the constructor. Mode 0 pairs each source element with a
 * running index from 0. Mode 1 lazily drops the first start elements of an IndexedIterable's
 * source, then passes the rest through. The shared count field is the next index in mode 0 and the
 * number left to skip in mode 1. Neither mode supports remove.
 */
package app.collections;

import java.util.Iterator;

import app.markers.MappedMarker;
import app.sequences.IndexedIterable;
import app.support.Intrinsics;
import app.util.InternalUtils;

/**
 * Mode 0 wraps an iterator and yields {@link IndexedValue}s; mode 1 skips the
 * first {@code count} elements of the source before iterating.
 */
public final class IndexingIterator implements Iterator, MappedMarker {
    public final int mode;
    public final Iterator iterator;
    /**
     * Mode 0 keeps the field's initial 0. Mode 1 overwrites it with the skip count, which falls to
     * 0 as elements are consumed.
     */
    public int count = 0;

    public IndexingIterator(Iterator iterator) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.iterator.hasNext();
            default:
                while (true) {
                    int i = this.count;
                    Iterator it = this.iterator;
                    // Skipping happens in whichever of hasNext or next runs first. With start 2
                    // over a, b, c, the first hasNext consumes a and b and reports true for c. A
                    // start of 0 or below skips nothing.
                    if (i <= 0 || !it.hasNext()) {
                        return it.hasNext();
                    }
                    it.next();
                    this.count--;
                }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                int i = this.count;
                this.count = i + 1;
                // count is incremented before the check. Once it wraps past Integer.MAX_VALUE to
                // negative, every later call reports index overflow.
                if (i >= 0) {
                    Object next = this.iterator.next();
                    return new IndexedValue(i, next);
                }
                InternalUtils.throwIndexOverflow();
                throw null;
            default:
                while (true) {
                    int i2 = this.count;
                    Iterator it = this.iterator;
                    // If the source runs out mid-skip, this calls next on an exhausted iterator,
                    // which the Iterator contract answers with NoSuchElementException.
                    if (i2 <= 0 || !it.hasNext()) {
                        return it.next();
                    }
                    it.next();
                    this.count--;
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public IndexingIterator(IndexedIterable indexedIterable) {
        this.mode = 1;
        this.iterator = indexedIterable.source.iterator();
        this.count = indexedIterable.start;
    }
}
