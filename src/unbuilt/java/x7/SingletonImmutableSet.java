/*
 * Immutable set of exactly one element, answering every query from that element; the element must
 * not be null, since contains, hashCode and toString call methods on it.
 */
package x7;

import java.util.Iterator;

public final class SingletonImmutableSet extends f_2 {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        this.element = obj;
    }

    @Override
    public final int a(Object[] dest) {
        // Writes only slot 0, so dest needs a length of at least 1.
        dest[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new g_2(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String text = this.element.toString();
        int length = String.valueOf(text).length();
        // Capacity is the text length plus two for the brackets, so an element printing as abc
        // yields [abc].
        StringBuilder stringBuilder = new StringBuilder(length + 2);
        stringBuilder.append('[');
        stringBuilder.append(text);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
