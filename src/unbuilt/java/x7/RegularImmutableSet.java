/*
 * Immutable hash set that stores its elements twice: in order in elements for iteration and
 * copying, and in an open-addressed table for contains. The hash code is computed elsewhere and
 * passed in, and the iterator's list view is made on first use and cached in the inherited field
 * u.
 */
package x7;

import java.util.Iterator;

public final class RegularImmutableSet extends f_2 {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(int hashCodeValue, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int a(Object[] dest) {
        Object[] source = this.elements;
        int i = this.size;
        // Copies the first size elements to the start of dest, which must have room for them or
        // arraycopy throws.
        System.arraycopy(source, 0, dest, 0, i);
        return i;
    }

    @Override
    public final Object[] b() {
        // Returns the backing array itself, not a copy.
        return this.elements;
    }

    @Override
    public final boolean contains(Object obj) {
        boolean found = false;
        // An empty table returns false at once; probing it would index slot 0 of a zero-length
        // array.
        if (!(obj == null || this.table.length == 0)) {
            int i = z2.b_2.b(obj == null ? 0 : obj.hashCode());
            // open addressing: probe until an empty slot or a match
            while (true) {
                // Masking wraps the index, so with mask 7 a start of 9 probes slot 1, then 2, 3
                // and on; the loop ends only at a null slot or a match, so the table must keep at
                // least one null slot.
                i &= this.mask;
                Object candidate = this.table[i];
                if (candidate == null) {
                    break;
                } else if (candidate.equals(obj)) {
                    found = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        return found;
    }

    @Override
    public final int d() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final int i() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        d_2 list = this.u;
        if (list == null) {
            int i = this.size;
            if (i == 0) {
                list = h_2.x;
            } else {
                list = new h_2(i, this.elements);
            }
            this.u = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
