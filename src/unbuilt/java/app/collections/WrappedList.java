/*
 * Read-only list with two modes chosen by the constructor, and delegate typed per mode. Mode 0
 * presents a list backwards by mapping each index to its mirror position. Mode 1 presents the
 * groups of a regex match, with group 0 first and unmatched groups read as empty strings. Lookup
 * methods in mode 1 reject non-String arguments at once. Iteration in mode 0 goes through
 * WrappedListIterator.
 */
package app.collections;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.range.IndexRange;
import app.support.Intrinsics;
import app.text.MessageBuilder;
import app.util.InternalUtils;
import regex.MatchGroups;

/**
 * Mode 0 is a read-only reversed view of a list; mode 1 exposes the groups of a
 * regex match, with unmatched groups as empty strings.
 */
public final class WrappedList extends AbstractListBase {
    /**
     * Fixed per constructor: 0 takes a List, 1 takes MatchGroups. Every method casts delegate
     * according to this value.
     */
    public final int mode;
    public final Object delegate;

    public WrappedList(List list) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(list, "delegate");
        this.delegate = list;
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                // Every element mode 1 yields is a String, so any other argument is answered false
                // without searching.
                return !(obj instanceof String) ? false : super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return ((List) this.delegate).size();
            default:
                // One more than groupCount(), so valid indices run from 0 through groupCount(). A
                // pattern with two groups gives a size of 3.
                return ((MatchGroups) this.delegate).result.groupCount() + 1;
        }
    }

    @Override
    public final Object get(int i) {
        String group;
        switch (this.mode) {
            case 0:
                // Checks the index against the view's own bounds before mirroring it, so a bad
                // index reports the view's range.
                if (i < 0 || i > InternalUtils.lastIndex(this)) {
                    throw new IndexOutOfBoundsException(MessageBuilder.startIndexMessage(i, "Element index ", " must be in range [") + new IndexRange(0, InternalUtils.lastIndex(this), 1) + "].");
                }
                // With lastIndex 2, get(0) reads delegate index 2 and get(2) reads index 0.
                return ((List) this.delegate).get(InternalUtils.lastIndex(this) - i);
            default:
                MatchGroups matchGroups = (MatchGroups) this.delegate;
                group = matchGroups.result.group(i);
                // A group that took no part in the match comes back null and is turned into "", so
                // no element is ever null.
                return group == null ? "" : group;
        }
    }

    @Override
    public int indexOf(Object obj) {
        switch (this.mode) {
            case 1:
                return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Mode 0 iterators are built over this view from the given start position. Mode 1
                // uses the inherited iterators.
                return new WrappedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        switch (this.mode) {
            case 1:
                return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.mode) {
            case 0:
                return new WrappedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i) {
        switch (this.mode) {
            case 0:
                return new WrappedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }

    public WrappedList(MatchGroups matchGroups) {
        this.mode = 1;
        this.delegate = matchGroups;
    }
}
