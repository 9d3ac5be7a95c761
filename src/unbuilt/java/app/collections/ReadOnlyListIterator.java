/*
 * Wraps a ListIterator so callers can walk it in both directions but not change it. Every read and
 * position query is forwarded to the delegate. add, remove and set always throw
 * UnsupportedOperationException without touching the delegate.
 */
package app.collections;

import checks.Intrinsics;
import markers.IteratorMarker;

import java.util.ListIterator;

public final class ReadOnlyListIterator implements ListIterator, IteratorMarker {

    public final ListIterator delegate;

    public ReadOnlyListIterator(ListIterator listIterator) {
        // The argument is checked against null before the delegate is stored.
        Intrinsics.checkNotNullParameter(listIterator, "delegate");
        this.delegate = listIterator;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        // Unlike a normal remove, this throws even right after next or previous, so the list is
        // never changed through this wrapper.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
