package app.init;

/**
 * An entry of an ordered start-up list; SortComparator kind 2 orders entries by sortKey, a null
 * key first.
 */
public final class InitEntry {
    public final Comparable sortKey;

    public InitEntry(Comparable sortKey) {
        this.sortKey = sortKey;
    }
}
